/*
 * Rebuilds a TextView's text from its measured Layout, line by line. In each stretched line, every
 * space becomes a transparent ImageSpan gap, and the joined result is set back on the view. The
 * shared started flag lets only the first run that finds a layout do this work. The builder is
 * only appended to, so anything already in it stays ahead of the new text.
 */
package utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Lays the text out justified once the view is measured: every line but the last of a paragraph
 * has its spaces widened so that it fills the view's width. Runs once, guarded by started.
 */
public class TextLayoutTask implements Runnable {
    private final AtomicBoolean started;
    private final TextView textView;
    private final String text;
    private final SpannableStringBuilder builder;
    private final TextPaint paint;

    public TextLayoutTask(AtomicBoolean started, TextView textView, String text,
                          SpannableStringBuilder builder, TextPaint paint) {
        this.started = started;
        this.textView = textView;
        this.text = text;
        this.builder = builder;
        this.paint = paint;
    }

    @Override
    public void run() {
        Layout layout = textView.getLayout();
        if (layout == null) {
            // Not measured yet: try again after the next pass.
            textView.post(this);
            return;
        }
        // This check comes after the layout test, so runs that only repost never set the flag.
        // getAndSet lets exactly one run through even when several tasks share the flag.
        if (started.getAndSet(true)) {
            return;
        }
        int width = textView.getWidth() - textView.getTotalPaddingLeft() - textView.getTotalPaddingRight();
        int lineCount = layout.getLineCount();
        for (int i = 0; i < lineCount; i++) {
            String line = text.substring(layout.getLineStart(i), layout.getLineEnd(i));
            SpannableString spannable = new SpannableString(line);
            String words = line.trim();
            // Counts the spaces inside the trimmed line. For "ab cd ef" the length is 8, or 6
            // without spaces, so there are 2 gaps.
            int spaces = words.length() - words.replace(" ", "").length();
            boolean paragraphEnd = i == lineCount - 1 || line.endsWith("\n");
            if (!paragraphEnd && spaces > 0) {
                // Spreads the leftover width evenly over the gaps. With width 300 and non-space
                // glyphs measuring 240, each of two spaces gets 30 pixels.
                float spaceWidth = (width - paint.measureText(words.replace(" ", ""))) / spaces;
                // Finds where the trimmed text starts inside the raw line, so span positions skip
                // any leading spaces.
                int offset = line.indexOf(words);
                for (int j = 0; j < words.length(); j++) {
                    if (words.charAt(j) == ' ') {
                        ColorDrawable gap = new ColorDrawable(Color.TRANSPARENT);
                        // The gap has zero height and the computed width. The cast drops the
                        // fraction, so a line can fall short by under a pixel per space.
                        gap.setBounds(0, 0, (int) spaceWidth, 0);
                        spannable.setSpan(new ImageSpan(gap), offset + j, offset + j + 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            builder.append(spannable);
        }
        textView.setText(builder);
    }
}
