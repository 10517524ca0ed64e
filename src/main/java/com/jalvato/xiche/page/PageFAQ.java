/*
 * FAQ page: initView requests the detail list with a load callback and an error callback that
 * share one FaqRefreshCallback, so both outcomes end the same way. renderFaqs rebuilds the list
 * from faqs, one FaqItemView per Faq.
 */
package com.jalvato.xiche.page;

import android.widget.LinearLayout;

import java.util.ArrayList;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.api.Faq;
import com.jalvato.xiche.lib.view.TopBar;
import com.jalvato.xiche.view.FaqItemView;

/**
 * The frequently asked questions with their answers.
 */
public class PageFAQ extends App
{
	ArrayList faqs;
	private LinearLayout container;

	public PageFAQ()
	{
		layoutId = R.layout.page_faq;
	}

	@Override public void initView()
	{
		TopBar topBar = (TopBar) findViewById(R.id.topBar);
		topBar.setGoBackButtonAvailable(true);
		topBar.setTitle("常见问题");
		container = (LinearLayout) findViewById(R.id.faqContainer);
		FaqRefreshCallback end = new FaqRefreshCallback(this);
		Faq.getDetailList(new FaqLoadCallback(this, end), new FaqErrorCallback(this, end));
	}

	void renderFaqs()
	{
		container.removeAllViews();
		// faqs stays null until a list is stored, so a render before that leaves the container
		// empty.
		if (faqs == null)
			return;
		for (Object o : faqs)
		{
			FaqItemView item = new FaqItemView(this);
			item.setContent((Faq) o);
			container.addView(item);
		}
	}
}
