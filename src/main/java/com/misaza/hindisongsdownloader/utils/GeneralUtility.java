/*
 * Keeps app-wide static data: menu positions, origin and gender option lists, a shared ordered
 * map, and the fixed title and HTML body for an about screen. It also offers a character-wise XOR
 * routine that decryptString reuses unchanged. The arrays and the map are public and mutable, so
 * any code that edits them changes them for every reader.
 */
package com.misaza.hindisongsdownloader.utils;

import java.util.LinkedHashMap;

public class GeneralUtility {
    /**
     * Read by encryptString at index 0, 1 and 2 in turn.
     */
    static final String key = "";
    /**
     * Three distinct values, 0, 1 and 2; keep them unique if another index is added.
     */
    public static final int MENU_INDEX_FEEDBACK = 0;
    public static final int MENU_INDEX_ABOUT = 1;
    public static final int MENU_INDEX_SHARE = 2;

    /**
     * Index 0 is an empty entry, so the first origin, "Aboriginal", sits at index 1. More empty
     * entries appear inside the list and at its end, so a lookup by position must allow for
     * blanks. DatabaseHelper strips spaces when it turns an origin into a table name, so "African
     * American" would become "AfricanAmerican".
     */
    public static String[] countryNames = new String[]{"",
            "Aboriginal", "Afghan", "African", "African American", "Afrikaan", "Akan", "Alaskan", "Albanian", "Algerian", "Algonquin", "Amazigho",
            "American", "Amharic", "Ancient Greek", "Ancient Romanian",
            "Anglo", "Anglo Norman", "Anglo Saxon", "Arabic", "Aramaic", "Armenian",
            "Arthurian", "Arthurian Legend", "Asian", "Assamese", "Asturian", "Athan",
            "Australian", "Austrian", "Azerbaijani", "", "Bable", "Babylonian",
            "Bangladeshi", "Basotho", "Basque", "", "Bengali", "Benin", "Benzite",
            "Biblical", "Bosnian", "Botswana", "Brazilian", "Breton", "British",
            "Brittany", "Buddhist", "Bulgarian", "Burmese", "Byzantine", "Cambodian",
            "Cameroon", "Catalan", "Catholic", "Celtic", "Celtic Gaelic", "Chamoru", "Cherokee",
            "Cheyenne", "Chinese", "Choctaw", "Christian", "Cornish", "Croatian",
            "Cuban", "Czech", "Czech Slovak", "Czechoslovakian", "Danish", "Dutch",
            "Eastern Mythology", "East African", "Egyptian", "English", "Estonian",
            "Ethiopian", "", "Fante", "Faroe Island", "Farsi", "Filipino", "Finnish",
            "Flemish", "Frankish", "French", "Friesian", "Gaelic", "German",
            "Ghana", "Ghanaian", "Gothic", "Greek", "Greek Mythology", "Gujarati",
            "Gypsy", "Hausa", "Hawaiian", "Hebrew", "Hindi",
            "Hindu", "Hispanic", "Hopi", "Hungarian", "Icelandic",
            "Igbo", "Illyrian", "Ilocano", "Incan", "Indian",
            "Indonesian", "Inuit", "Iranian", "Irish Mythology", "Irish", "Islamic", "",
            "Italian", "Jamaican", "Jewish", "Kannada", "Kashmiri", "Kenyan",
            "Khmer", "", "Kiswahili", "Korean", "Kurdish", "Lakota",
            "Laotian", "Latin", "Latino", "Latvian", "Lebanese", "Lithuanian",
            "Luganda", "", "Luxembourg", "Macedonian", "Malawi",
            "Malayalam", "Malaysian", "Manx", "Maori", "Mapuche",
            "Marathi", "Maronite", "Mayan", "Medieval", "Mexican",
            "Middle English", "Miwok", "Mongolian", "Mormon", "Moroccan",
            "Muslim", "Nahuatl", "Native American", "Navajo", "Ndebele",
            "Nepalese", "Netherlands", "Ngoni", "Nigerian", "Norman",
            "Norse Mythology", "Norse", "North American Indian", "Norwegian", "", "Occitan",
            "Old English", "Old French", "Old German", "Old Irish", "Old Norse", "",
            "Pakistani", "Pali", "Parsi", "Pashtun", "Persian",
            "Polish", "Polynesian", "Portuguese", "Puertorican", "Punjabi",
            "Quechua", "Rajasthani", "Romanian", "Roman Mythology", "Runyankore",
            "Russian", "Rutooro", "Samoan", "Sanskrit", "Scandinavian",
            "Scottish", "Scottish Gaelic", "Senegal", "Serbian", "Shakespearean",
            "Shona", "", "Sindhi", "Sioux", "Slavic",
            "Slovak", "Slovenian", "South African", "Spanish", "Srilankan",
            "Swahili", "Swedish", "Swiss", "Syrian", "Tagalog",
            "Tahitian", "Tamil", "Tanzanian", "Telugu", "Teutonic",
            "Thai", "Tibetan", "", "Tongan", "Tswana",
            "Turkish", "Ugandan", "Ukrainian", "Urdu", "Uzbekistan",
            "Vietnamese", "Viking", "Welsh", "Westindies", "",
            "", "Yiddish", "Yoruba", "Yugoslavian", "Zimbabwe",
            "Zoroastrian", "", ""};


    /**
     * Holds the same entries in the same order as countryNames but is a separate array, so editing
     * one does not change the other, and a change meant for both must be made twice.
     */
    public static String[] All_countryNames = new String[]{"",
            "Aboriginal", "Afghan", "African", "African American", "Afrikaan", "Akan", "Alaskan", "Albanian", "Algerian", "Algonquin", "Amazigho",
            "American", "Amharic", "Ancient Greek", "Ancient Romanian",
            "Anglo", "Anglo Norman", "Anglo Saxon", "Arabic", "Aramaic", "Armenian",
            "Arthurian", "Arthurian Legend", "Asian", "Assamese", "Asturian", "Athan",
            "Australian", "Austrian", "Azerbaijani", "", "Bable", "Babylonian",
            "Bangladeshi", "Basotho", "Basque", "", "Bengali", "Benin", "Benzite",
            "Biblical", "Bosnian", "Botswana", "Brazilian", "Breton", "British",
            "Brittany", "Buddhist", "Bulgarian", "Burmese", "Byzantine", "Cambodian",
            "Cameroon", "Catalan", "Catholic", "Celtic", "Celtic Gaelic", "Chamoru", "Cherokee",
            "Cheyenne", "Chinese", "Choctaw", "Christian", "Cornish", "Croatian",
            "Cuban", "Czech", "Czech Slovak", "Czechoslovakian", "Danish", "Dutch",
            "Eastern Mythology", "East African", "Egyptian", "English", "Estonian",
            "Ethiopian", "", "Fante", "Faroe Island", "Farsi", "Filipino", "Finnish",
            "Flemish", "Frankish", "French", "Friesian", "Gaelic", "German",
            "Ghana", "Ghanaian", "Gothic", "Greek", "Greek Mythology", "Gujarati",
            "Gypsy", "Hausa", "Hawaiian", "Hebrew", "Hindi",
            "Hindu", "Hispanic", "Hopi", "Hungarian", "Icelandic",
            "Igbo", "Illyrian", "Ilocano", "Incan", "Indian",
            "Indonesian", "Inuit", "Iranian", "Irish Mythology", "Irish", "Islamic", "",
            "Italian", "Jamaican", "Jewish", "Kannada", "Kashmiri", "Kenyan",
            "Khmer", "", "Kiswahili", "Korean", "Kurdish", "Lakota",
            "Laotian", "Latin", "Latino", "Latvian", "Lebanese", "Lithuanian",
            "Luganda", "", "Luxembourg", "Macedonian", "Malawi",
            "Malayalam", "Malaysian", "Manx", "Maori", "Mapuche",
            "Marathi", "Maronite", "Mayan", "Medieval", "Mexican",
            "Middle English", "Miwok", "Mongolian", "Mormon", "Moroccan",
            "Muslim", "Nahuatl", "Native American", "Navajo", "Ndebele",
            "Nepalese", "Netherlands", "Ngoni", "Nigerian", "Norman",
            "Norse Mythology", "Norse", "North American Indian", "Norwegian", "", "Occitan",
            "Old English", "Old French", "Old German", "Old Irish", "Old Norse", "",
            "Pakistani", "Pali", "Parsi", "Pashtun", "Persian",
            "Polish", "Polynesian", "Portuguese", "Puertorican", "Punjabi",
            "Quechua", "Rajasthani", "Romanian", "Roman Mythology", "Runyankore",
            "Russian", "Rutooro", "Samoan", "Sanskrit", "Scandinavian",
            "Scottish", "Scottish Gaelic", "Senegal", "Serbian", "Shakespearean",
            "Shona", "", "Sindhi", "Sioux", "Slavic",
            "Slovak", "Slovenian", "South African", "Spanish", "Srilankan",
            "Swahili", "Swedish", "Swiss", "Syrian", "Tagalog",
            "Tahitian", "Tamil", "Tanzanian", "Telugu", "Teutonic",
            "Thai", "Tibetan", "", "Tongan", "Tswana",
            "Turkish", "Ugandan", "Ukrainian", "Urdu", "Uzbekistan",
            "Vietnamese", "Viking", "Welsh", "Westindies", "",
            "", "Yiddish", "Yoruba", "Yugoslavian", "Zimbabwe",
            "Zoroastrian", "", ""};


    /**
     * Also starts with an empty entry, with "Girl" at index 1 and "Unisex" at index 2.
     * DatabaseHelper's getBabyNames lowercases the chosen value, turning origin "Arabic" with
     * "Girl" into table Arabicgirl.
     */
    public static String[] genderTypes = new String[]{"", "Girl", "Unisex"};
    /**
     * Has the same leading blank and "Girl" as genderTypes, without "Unisex".
     */
    public static String[] searchgenderTypes = new String[]{"", "Girl"};
    /**
     * Eight origins with no leading blank. Each also appears in countryNames, but at a different
     * index: "Arabic" is 2 here and 19 there.
     */
    public static String[] meaning_countryNames = new String[]{"African", "American", "Arabic", "English", "French", "Hebrew", "Indian", "Islamic"};

    /**
     * Starts empty. A LinkedHashMap iterates in insertion order, and putting an existing key again
     * keeps its original place.
     */
    public static LinkedHashMap<String, String> countryBabyNames = new LinkedHashMap<String, String>();

    // XOR with a repeating three-character key; applying it twice restores the input.
    static String encryptString(String inputString) {
        // A null input throws NullPointerException here; an empty one skips the loop and returns
        // an empty string.
        int len = inputString.length();

        // Copying the input keeps the output the same length, and each position is then
        // overwritten in place.
        StringBuffer stringBuffer = new StringBuffer(inputString);
        int j = 0;
        for (int i = 0; i < len; i++) {
            // j counts 0, 1, 2 and wraps, so character i meets key index i % 3; for example, i = 4
            // uses index 1.
            if (j >= 3)
                j = 0;
            // The XOR works on 16-bit char codes, so the output may contain control or unprintable
            // characters even when the input is plain letters.
            char newChar = (char) ((int) inputString.charAt(i) ^ (int) key
                    .charAt(j++));
            stringBuffer.setCharAt(i, newChar);
        }
        return stringBuffer.toString();
    }

    public static String decryptString(String inputString) {
        // Public entry to the package-private encryptString; both give identical results for the
        // same input.
        return encryptString(inputString);
    }

    /**
     * The argument is ignored, so every caller gets the same title.
     */
    public static String getAboutAppTitle(String activityname) {
        return "About Baby Names";
    }


    /**
     * The argument is ignored. The result is an HTML fragment with paragraphs, <br> breaks and
     * &nbsp; and &copy; entities, so it needs an HTML-aware view or parser for the markup to
     * render instead of showing as raw text.
     */
    public static String getAboutAppDescription(String activityname) {
        return "<p>" +
                " Baby Names" +
                " app helps you to choose a best name for your baby." + "<br>"

                + "This app has the following features:" + "<br> " +
                "&nbsp;* Select a list of favorite names for your baby.<br>" +
                " * Share your list of favorite names with friends and family via Facebook, Email.<br>" + " * " +
                "Poll best baby name for your baby with family and close friends." + "<br></p>" +
                "<P ALIGN=CENTER>" +
                "<b>Developed by</b>" +
                "<br>" +
                "Devco " +
                "</P> " +
                "<P ALIGN=CENTER>" +
                "<b>Designed by</b>" +
                "<br>" +
                "Designco " +
                "</P> " +
                "<P ALIGN=CENTER>" +
                " Copyright &copy; Devco information services private limited " + "<br> <a " + "style=\"color:grey\" href=\"http://devco.example\">" + "http://devco.example/" + "</a><p ALIGN=RIGHT>&nbsp;" + "Version 2.5 " + "</p>";
    }
}
