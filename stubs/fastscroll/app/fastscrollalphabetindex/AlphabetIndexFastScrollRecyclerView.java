/*
 * Stand-in for the fast-scroll alphabet index RecyclerView library, which no registry here serves:
 * a plain RecyclerView that keeps the index bar settings the app gives it.
 */
package fastscroll.app.fastscrollalphabetindex;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class AlphabetIndexFastScrollRecyclerView extends RecyclerView {
    int indexTextSize;
    float indexbarWidth;
    String indexBarTextColor;
    String indexBarColor;
    String indexbarHighLateTextColor;
    boolean indexBarHighLateTextVisibility;
    float indexBarTransparentValue;

    public AlphabetIndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndexTextSize(int indexTextSize) {
        this.indexTextSize = indexTextSize;
    }

    public void setIndexbarWidth(float indexbarWidth) {
        this.indexbarWidth = indexbarWidth;
    }

    public void setIndexBarTextColor(String color) {
        this.indexBarTextColor = color;
    }

    public void setIndexBarColor(String color) {
        this.indexBarColor = color;
    }

    public void setIndexbarHighLateTextColor(String color) {
        this.indexbarHighLateTextColor = color;
    }

    public void setIndexBarHighLateTextVisibility(boolean visible) {
        this.indexBarHighLateTextVisibility = visible;
    }

    public void setIndexBarTransparentValue(float value) {
        this.indexBarTransparentValue = value;
    }
}
