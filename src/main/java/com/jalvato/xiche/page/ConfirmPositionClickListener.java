/*
 * On confirm, writes the chosen address plus the text typed in positionEdit into the shared static
 * order, along with the coordinates, and marks the position confirmed. It then pops back to
 * PagePosition and reopens the page stored in returnTo.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.api.Address;

class ConfirmPositionClickListener implements android.view.View.OnClickListener {
    final PagePosition2 page;
    final Address item;

    ConfirmPositionClickListener(PagePosition2 position, Address address) {
        page = position;
        item = address;
    }

    @Override
    public void onClick(View view) {
        PagePosition2.order.setAddress(item.address + page.positionEdit.getText().toString(), item.latitude, item.longitude);
        PagePosition2.order.positionConfirmed = true;
        App.popTo(PagePosition.class);
        // Only PageSubmitOrder has the order handed to it through pendingOrder. PageXiche and
        // PageYanche are reopened without it, with different animations, and any other returnTo
        // opens nothing.
        if (PagePosition2.returnTo == PageSubmitOrder.class) {
            PageSubmitOrder.pendingOrder = PagePosition2.order;
            page.openPage(PagePosition2.returnTo, 0, R.anim.slide_in_right, R.anim.slide_out_left);
        } else if (PagePosition2.returnTo == PageXiche.class || PagePosition2.returnTo == PageYanche.class) {
            page.openPage(PagePosition2.returnTo, 0, R.anim.scale_up_delay, R.anim.slide_out_right);
        }
    }
}
