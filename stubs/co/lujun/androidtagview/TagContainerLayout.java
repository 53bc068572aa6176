/*
 * Stand-in for AndroidTagView's TagContainerLayout (co.lujun:androidtagview, not served by the registry): a
 * vertical list of tag rows, each the tag's text and a remove cross. Holds the tags; the app's tag editor adds
 * with g(text), removes with v(position) and hears taps through TagView.OnTagClickListener. Draws no chips.
 */
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TagContainerLayout extends LinearLayout {
    private final List<String> tags = new ArrayList<>();
    private TagView.OnTagClickListener listener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public List<String> getTags() {
        return new ArrayList<>(tags);
    }

    public void setTags(List<String> newTags) {
        tags.clear();
        tags.addAll(newTags);
        refresh();
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    /** Adds a tag at the end. */
    public void g(String text) {
        tags.add(text);
        refresh();
    }

    /** Removes the tag at the position. */
    public void v(int position) {
        tags.remove(position);
        refresh();
    }

    private void refresh() {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            TextView text = new TextView(getContext());
            text.setText(tags.get(i));
            text.setOnClickListener(v -> {
                if (listener != null) listener.a(position, tags.get(position));
            });
            TextView cross = new TextView(getContext());
            cross.setText(" \u00d7 ");
            cross.setOnClickListener(v -> {
                if (listener != null) listener.onTagCrossClick(position);
            });
            row.addView(text);
            row.addView(cross);
            addView(row);
        }
    }
}
