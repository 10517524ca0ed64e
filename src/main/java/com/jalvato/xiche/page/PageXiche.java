/*
 * Car-wash order form. Its state is the static currentOrder and pricing, which survive across page
 * instances and which choosers write into. clearOrderState resets both, together with
 * PagePosition.order. initView creates currentOrder when it is missing, fills every field from it,
 * requests the price, and locates the user when the order has no address. onShow rebuilds the
 * whole form on every showing after the first.
 */
package com.jalvato.xiche.page;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.api.Order;
import com.jalvato.xiche.lib.api.OrderRequest;
import com.jalvato.xiche.lib.api.Payment;
import com.jalvato.xiche.lib.api.PriceInfo;
import com.jalvato.xiche.lib.tool.LocationTracker;
import com.jalvato.xiche.lib.view.TopBar;
import com.jalvato.xiche.view.PeriodPickerDialog;
import com.jalvato.xiche.view.Switch;

import java.text.SimpleDateFormat;

public class PageXiche extends App {

    private TopBar topBar;

    private View positionButton;
    TextView positionText;
    ProgressBar positionProgress;

    private View vehicleNumberButton;
    private TextView vehicleNumText;


    private View timeButton;
    TextView timeText;


    private View optionButton1;
    Switch optionSwitch1;

    private View optionButton2;
    Switch optionSwitch2;


    /**
     * Static, so the address, car and time picked on other pages and the typed remarks are kept
     * here between instances of the form.
     */
    static OrderRequest currentOrder = null;
    static PriceInfo pricing = null;


    TextView priceText;
    TextView additionPriceText;
    TextView originalPriceText;

    ProgressBar priceProgress;
    ProgressBar additionProgress;
    ProgressBar originalPriceProgress;

    EditText remarksInput;


    private View submitButton;



    /**
     * Pattern of a four-digit year, a two-digit month and a two-digit day joined by hyphens. It is
     * public and static, so one instance is shared by every caller.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * Drops the whole draft, including the position page's order. The next initView then starts
     * from a fresh OrderRequest.
     */
    public static void clearOrderState() {
        currentOrder = null;
        pricing = null;

        PagePosition.order = null;
    }



    public PageXiche() {
        layoutId = R.layout.page_xiche;
    }


    private void loadPosition() {
        // A lookup is started when there is no order or its address is empty. The progress bar is
        // shown first, and the result goes to LocationReceivedListener with the tracker.
        if (null == currentOrder  ||  currentOrder.getAddress().isEmpty()) {
            positionProgress.setVisibility(View.VISIBLE);

            LocationTracker tracker = new LocationTracker(this);

            tracker.setCallback(new LocationReceivedListener(this, tracker));
            tracker.start();
        }
        else {
            positionText.setText(currentOrder.getAddress().address);
        }
    }


    /**
     * Stays false until the first onShow. That first call only sets it, and every later onShow
     * rebuilds the views from setContentView and initView.
     */
    private boolean shown;

    /**
     * Back from a chooser, which wrote into currentOrder, or from a placed order, which dropped
     * it: the form is built again from the order as it stands.
     */
    @Override
    public void onShow() {
        if (shown) {
            // Running initView again creates every listener and the period dialog anew. It also
            // issues a new price request and, when the address is empty, a new location lookup.
            setContentView(layoutId);
            initView();
        }
        shown = true;
    }

    @Override
    public void initView() {
        // Keeps the soft keyboard hidden when the page opens, even though the remarks field can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        // An existing order is kept, so the values picked in choosers survive the rebuild; only a
        // missing order is replaced by a new one of the wash type.
        if (null == currentOrder) {
            currentOrder = new OrderRequest();
            currentOrder.type = Order.washTypeName;
        }


        topBar = findViewById(R.id.topBar);

        topBar.setTitle("上门洗车");
        topBar.setGoBackButtonAvailable(true);
        topBar.setTextButton("常用地址", new OpenAddressListClick(this));


        additionPriceText = findViewById(R.id.additionPriceText);
        originalPriceText = findViewById(R.id.originalPriceText);
        priceText =  findViewById(R.id.priceText);


        additionProgress = findViewById(R.id.progressBar1);
        originalPriceProgress = findViewById(R.id.progressBar2);
        priceProgress = findViewById(R.id.progressBar3);

        // The price is requested on every initView, with separate callbacks for success and
        // failure.
        Payment.getPrice(new PriceLoadCallback(this), new PriceLoadFailCallback(this));


        positionButton = findViewById(R.id.posistionButton);
        positionButton.setOnClickListener(new OpenPositionClick(this));

        positionText = findViewById(R.id.positionText);
        positionProgress = findViewById(R.id.progressBar);


        loadPosition();




        vehicleNumberButton = findViewById(R.id.vehicleNumberButton);
        vehicleNumberButton.setOnClickListener(new OpenCarListClick(this));

        vehicleNumText = findViewById(R.id.vehicleNumText);

        // The car label is set only when the order has a non-empty car; otherwise the text from
        // the layout stays.
        if (null != currentOrder  &&  ! currentOrder.getCar().isEmpty()) {
            vehicleNumText.setText(currentOrder.getCar().carNumber);
        }


        timeButton = findViewById(R.id.timeButton);

        timeText = findViewById(R.id.timeText);

        // Both ends of the period are required. When only one is set, the time label is left as
        // the layout has it.
        if (currentOrder.getStartTime() != null  &&  currentOrder.getEndTime() != null) {
            timeText.setText(currentOrder.getTimeText());
        }


        // One dialog is made per initView and shared by the time button, the dialog's cancel and
        // confirm listeners, and SubmitOrderClick.
        PeriodPickerDialog periodDialog = new PeriodPickerDialog(context);

        periodDialog.setCancelListener(new CancelDialogClick(this, periodDialog));
        periodDialog.setConfirmListener(new ConfirmTimeClick(this, periodDialog));

        timeButton.setOnClickListener(new ShowDialogClick(this, periodDialog));


        remarksInput = findViewById(R.id.remarks);

        // Restores remarks typed before a rebuild; null and "" leave the field as the layout has
        // it.
        if (null != currentOrder  &&  null != currentOrder.remarks  &&  ! currentOrder.remarks.equals("")) {
            remarksInput.setText(currentOrder.remarks);
        }

        remarksInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // currentOrder is static, and clearOrderState can null it while this page is open.
                // The watcher therefore recreates it the same way initView does, so typed remarks
                // are never written into null.
                if (null == currentOrder) {
                    currentOrder = new OrderRequest();
                    currentOrder.type = Order.washTypeName;
                }

                // Stored trimmed: "  wash  " is saved as "wash", while the text field keeps what
                // was typed.
                currentOrder.remarks = s.toString().trim();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        optionButton1 = findViewById(R.id.optionButton1);

        optionSwitch1 = findViewById(R.id.switch1);
        // The switches reflect the order's current flags; the click on each row is handled by its
        // own listener class.
        optionSwitch1.setChecked(currentOrder.cleanInterior);

        // Option 1 goes to PriceRefreshClick, while option 2 below uses ToggleOptionClick.
        optionButton1.setOnClickListener(new PriceRefreshClick(this));


        optionButton2 = findViewById(R.id.optionButton2);

        optionSwitch2 = findViewById(R.id.switch2);
        optionSwitch2.setChecked(currentOrder.saveAddress);

        optionButton2.setOnClickListener(new ToggleOptionClick(this));


        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new SubmitOrderClick(this, periodDialog));
    }

}
