/*
 * Takes a typed plate number and makes it the selected car: a loaded vehicle with the same number
 * is reused, otherwise the raw string is stored. The input is trimmed first, so only inner spaces
 * count as illegal.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.api.CarInfo;

class PlateConfirmClick implements View.OnClickListener {
    final PageCarListChoose page;

    PlateConfirmClick(PageCarListChoose page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        String num = page.numberInput.getText().toString().trim();
        if (num.equals("")) {
            page.showToast("\u8bf7\u8f93\u5165\u8f66\u724c\u53f7");
        } else if (num.contains(" ")) {
            page.showToast("\u8f66\u724c\u53f7\u542b\u6709\u975e\u6cd5\u5b57\u7b26");
        } else {
            if (page.vehicles != null) {
                int i;
                for (i = 0; i < page.vehicles.size(); i++) {
                    if (((CarInfo) page.vehicles.get(i)).carNumber.equals(num)) {
                        PageCarListChoose.selectedCar.setCar((CarInfo) page.vehicles.get(i));
                        break;
                    }
                }
                // The loop leaves i equal to the size only when no match broke out early; with 3
                // vehicles and no match, i ends at 3 and the plain string is used.
                if (i == page.vehicles.size()) {
                    PageCarListChoose.selectedCar.setCar(num);
                }
                page.close();
            } else {
                PageCarListChoose.selectedCar.setCar(num);
                page.close();
            }
        }
    }
}
