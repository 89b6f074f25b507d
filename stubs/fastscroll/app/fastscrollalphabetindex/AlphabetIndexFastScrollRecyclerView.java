/*
 * Stand-in for the fast-scroll alphabet index RecyclerView library, which no registry here serves:
 * a plain RecyclerView that draws no index bar, so it takes the index bar settings and keeps none.
 */
package fastscroll.app.fastscrollalphabetindex;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class AlphabetIndexFastScrollRecyclerView extends RecyclerView {
    public AlphabetIndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndexTextSize(int indexTextSize) {
    }

    public void setIndexbarWidth(float indexbarWidth) {
    }

    public void setIndexBarTextColor(String color) {
    }

    public void setIndexBarColor(String color) {
    }

    public void setIndexbarHighLateTextColor(String color) {
    }

    public void setIndexBarHighLateTextVisibility(boolean visible) {
    }

    public void setIndexBarTransparentValue(float value) {
    }
}
