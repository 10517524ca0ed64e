package com.jalvato.xiche.page;

import com.jalvato.net.App;

/**
 * Feedback: only its listener names it, and nothing opens it.
 */
public class PageAddFeedback extends App
{
}
