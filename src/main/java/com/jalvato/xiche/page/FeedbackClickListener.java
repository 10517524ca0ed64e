/*
 * Click listener that keeps a reference to the PageAddFeedback page it was created for.
 */
package com.jalvato.xiche.page;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
    final PageAddFeedback feedbackPage;


    FeedbackClickListener(PageAddFeedback page) {
        feedbackPage = page;
    }



    @Override
    public void onClick(View v) {
    }

}
