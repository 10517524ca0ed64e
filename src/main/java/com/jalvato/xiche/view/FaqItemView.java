/*
 * Vertical item view for one FAQ entry, showing the question and the answer each prefixed with a Q
 * or A marker and a full-width colon.
 */
package com.jalvato.xiche.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.api.Faq;

public class FaqItemView extends LinearLayout {
    private TextView questionText;
    private TextView answerText;

    public FaqItemView(Context context) {
        this(context, null);
    }

    public FaqItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_faq, this, true);
        setOrientation(VERTICAL);

        questionText = (TextView)findViewById(R.id.txt_question);
        answerText = (TextView)findViewById(R.id.txt_answer);
    }

    public void setContent(Faq faq) {
        // A null question or answer is shown as the text "null" because of string concatenation.
        questionText.setText("Q："+faq.question);
        answerText.setText("A："+faq.answer);
    }
}
