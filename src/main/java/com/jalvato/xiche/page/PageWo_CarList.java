/*
 * Vehicle list screen. initView draws the cached cars, or loads them from UserApi through
 * CarListCallback when the count does not match UserApi.carIds. renderCars turns each CarInfo into
 * a row. The top bar's add button goes to CarSubmitClick, which gets this page and can therefore
 * read plateInput and cars, both of which are package-visible.
 */
package com.jalvato.xiche.page;

import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalvato.net.App;
import com.jalvato.net.Callback;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.lib.api.CarInfo;
import com.jalvato.xiche.lib.view.CompoundTextView;
import com.jalvato.xiche.lib.view.TopBar;

import java.util.ArrayList;

public class PageWo_CarList extends App {

    EditText plateInput;

    private CompoundTextView commonCarHint;

    LinearLayout carContainer;


    /**
     * Raw list of CarInfo that starts empty for each new page. A request is therefore made on the
     * first view unless UserApi.carIds is also empty: for example, 0 ids and 0 cars draws nothing
     * without fetching.
     */
    ArrayList cars = new ArrayList();

    boolean editMode = false;


    public PageWo_CarList() {
        layoutId = R.layout.page_vehicle_info;
    }



    private void loadCars(Callback listener) {
        // The listener passed in is wrapped, together with this page, in CarListCallback.
        UserApi.getCarList(new CarListCallback(this, listener));
    }



    final void renderCars() {
        // All rows are removed first, so repeated calls do not duplicate rows. An empty cars list
        // leaves the container empty, with no hint text.
        carContainer.removeAllViews();

        for (Object car : cars) {
            CompoundTextView view = new CompoundTextView(context);
            // Every row uses style 0 and the dot icon, with its label taken from
            // CarInfo.carNumber.
            view.applyStyle(0)
                    .setLabel(((CarInfo) car).carNumber)
                    .setIcon(getResources().getDrawable(R.drawable.dot))
                    .setDividersVisible(false, true);

            carContainer.addView(view);
        }
    }




    @Override
    public void initView() {
        TopBar topBar = findViewById(R.id.topBar);

        topBar.setTitle("车辆信息");
        topBar.setGoBackButtonAvailable(true);
        topBar.setTextButton("添加", new CarSubmitClick(this));


        plateInput = findViewById(R.id.numberEditText);
        plateInput.setHint("请输入要添加的车牌号");


        commonCarHint = findViewById(R.id.hintText);

        // A fixed header row with style 1, separate from carContainer, so renderCars never removes
        // it.
        commonCarHint.applyStyle(1)
                .setLabel("常用车辆")
                .setIcon(getResources().getDrawable(R.drawable.car))
                .setDividersVisible(false, true);


        carContainer = findViewById(R.id.vehicleInfoContainer);
        carContainer.setGravity(Gravity.CENTER_HORIZONTAL);






        // Refetches when the local list differs in size from UserApi.carIds. Otherwise the cached
        // cars are drawn without a request.
        if (null == cars  ||  cars.size() != UserApi.carIds.size()) {
            // CarRefreshCallback reaches UserApi wrapped in CarListCallback by loadCars.
            loadCars(new CarRefreshCallback(this));
        }
        else {
            renderCars();
        }
    }
}
