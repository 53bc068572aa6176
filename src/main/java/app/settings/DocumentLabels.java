/*
 * Holds the id of the string array whose words the form highlights in a document's second
 * description.
 */
package app.settings;

import com.dalvorix.skiyaki.bitfanUser.R;

/** The identification form's string arrays: the words highlighted in a document's second description. */
public abstract class DocumentLabels {
    public static final int highlightWords = R.array.identification_highlight_words;
}
