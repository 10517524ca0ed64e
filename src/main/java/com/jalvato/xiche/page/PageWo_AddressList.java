/*
 * Saved-address screen with pull-to-refresh. loadAddresses asks UserApi for the list through
 * SortedListCallback, and renderAddresses rebuilds one CompoundTextView row per entry in
 * addresses. toggleEditMode switches the top-bar button between delete and done, and shows or
 * hides every row's delete button. The package-visible fields selectedAddress, deletedView,
 * deleteTimer and deleteTask are shared with the listener classes. goBack runs any pending
 * deleteTask before leaving, and showRestoreBar and hideRestoreBar expand or collapse the restore
 * strip.
 */
package com.jalvato.xiche.page;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvato.net.App;
import com.jalvato.net.Callback;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.lib.api.Address;
import com.jalvato.xiche.lib.view.CompoundTextView;
import com.jalvato.xiche.lib.view.TopBar;
import com.jalvato.xiche.view.ExpandableView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PageWo_AddressList extends App {

    private LinearLayout addressContainer;
    private View restoreBar;
    private View restoreButton;

    private TopBar topBar;

    /**
     * Starts false and is flipped only by toggleEditMode; renderAddresses does not reset it.
     */
    private boolean editMode = false;


    /**
     * Raw list of Address. renderAddresses casts every element, so anything else stored here fails
     * there with a ClassCastException.
     */
    ArrayList addresses = new ArrayList();
    /**
     * Rows kept in the same order as addresses. renderAddresses clears and refills it, and
     * toggleEditMode walks it.
     */
    private ArrayList addressViews = new ArrayList();


    Address selectedAddress = null;

    CompoundTextView deletedView = null;

    /**
     * Package-visible so that listener classes can set the pending deletion; goBack only checks
     * deleteTask for null.
     */
    Timer deleteTimer = null;
    TimerTask deleteTask = null;


    /**
     * A single listener instance is reused with both the 删除 and 完成 labels.
     */
    private View.OnClickListener actionClickListener = new EditModeClickListener(this);


    public PageWo_AddressList() {
        layoutId = R.layout.page_address;
    }



    void loadAddresses(Callback listener) {
        // The caller's listener is wrapped, together with this page, in SortedListCallback.
        UserApi.getAddressList(new SortedListCallback(this, listener));
    }





    final void renderAddresses() {
        // Both the container and the parallel row list are cleared together, so the list never
        // holds rows that are no longer shown.
        addressContainer.removeAllViews();
        addressViews.clear();

        // Converts 15 dp to pixels for the screen density; for example, at density 3.0 it gives 45
        // px. It serves as the side margins of the rows and as the padding of the empty-list hint.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding, 0, padding, 0);

        for (int i = 0; i < addresses.size(); i++) {
            Address address = (Address) addresses.get(i);

            CompoundTextView view = new CompoundTextView(context);
            // Style 1 goes to the first row and style 0 to the rest. Each row's delete button gets
            // a DeleteItemClick bound to that row and its Address.
            view.applyStyle(i == 0 ? 1 : 0)
                    .setLabel(address.address)
                    .setIcon(getResources().getDrawable(R.drawable.weizhi))
                    .setDividersVisible(false, true)
                    .setDeleteClickListener(new DeleteItemClick(this, view, address));

            addressViews.add(view);

            // The first row is added without params, so only the rows after it get the 15 dp left
            // and right margins.
            if (i == 0)
                addressContainer.addView(view);
            else
                addressContainer.addView(view, params);
        }

        // A child count of zero means addresses was empty. In that case a centred hint is shown
        // and the top-bar button is left as it was; otherwise the button is set to 删除.
        if (addressContainer.getChildCount() == 0) {
            TextView hintText = new TextView(context);
            hintText.setText("地址列表为空");
            hintText.setGravity(Gravity.CENTER_HORIZONTAL);
            hintText.setPadding(0, padding, 0, padding);

            addressContainer.addView(hintText);
        }
        else {
            topBar.setTextButton("删除", actionClickListener);
        }
    }


    final void toggleEditMode() {
        // The label and the delete buttons of every row always follow the new value. For example,
        // false becomes true, which shows 完成 and all the delete buttons.
        editMode = !editMode;

        if (editMode) {
            topBar.setTextButton("完成", actionClickListener);

            for (Object o : addressViews) {
                CompoundTextView t = (CompoundTextView) o;

                t.setDeleteButtonVisible(true);
            }
        }
        else {
            topBar.setTextButton("删除", actionClickListener);

            for (Object o : addressViews) {
                CompoundTextView t = (CompoundTextView) o;

                t.setDeleteButtonVisible(false);
            }
        }
    }


    final void showRestoreBar() {
        // A new ExpandableView wrapper is created on each call around the same restoreBar view.
        new ExpandableView(restoreBar).expand();
    }

    final void hideRestoreBar() {
        new ExpandableView(restoreBar).collapse();
    }


    @Override
    public boolean goBack() {
        // Runs a pending deleteTask right away, on this thread, before the page goes back.
        if (null != deleteTask)
            deleteTask.run();

        return super.goBack();
    }


    @Override
    public void initView() {
        topBar = findViewById(R.id.topBar);


        topBar.setTitle("常用地址");
        topBar.setGoBackButtonAvailable(true);


        PtrClassicFrameLayout ptrFrame = findViewById(R.id.ptrFrame);
        ptrFrame.setPtrHandler(new WoAddressListRefreshHandler(this));

        addressContainer = findViewById(R.id.addressContainer);
        addressContainer.setGravity(Gravity.CENTER_HORIZONTAL);


        restoreBar = findViewById(R.id.restoreBar);

        restoreButton = findViewById(R.id.btn_restore);
        restoreButton.setOnClickListener(new RestoreClickListener(this));


        // Posted rather than run inline, so AutoRefreshTask runs on the UI thread after initView
        // has returned.
        ptrFrame.post(new AutoRefreshTask(this, ptrFrame));
    }

}
