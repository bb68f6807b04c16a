// Stand-in for the AndroidPicker address picker, which is not served here: a real dialog that
// lists provinces, then the chosen province's cities, and reports the pick.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.Arrays;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

/**
 * Lists a few fixed provinces, unlike AndroidPicker, which loads every province, city and county
 * from its address data.
 */
public class AddressPicker {

    /** Each province with its cities; one listed without cities is picked alone. */
    private static final String[][] PROVINCES = {
            {"北京", "北京"}, {"上海", "上海"}, {"广东", "广州", "深圳", "东莞"},
            {"江苏", "南京", "苏州", "无锡"}, {"浙江", "杭州", "宁波"}, {"四川", "成都"},
            {"香港"}, {"澳门"}};

    private final Activity activity;
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    /** Only the province-and-city mode is kept: counties are never picked. */
    public void setAddressMode(int mode) {
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] names = new String[PROVINCES.length];
        for (int i = 0; i < PROVINCES.length; i++) {
            names[i] = PROVINCES[i][0];
        }
        new AlertDialog.Builder(activity).setTitle("选择省份")
                .setItems(names, (dialog, which) -> showCities(PROVINCES[which]))
                .show();
    }

    private void showCities(String[] province) {
        ProvinceEntity picked = new ProvinceEntity(province[0]);
        if (province.length == 1) {
            listener.onAddressPicked(picked, null, null);
            return;
        }
        String[] cities = Arrays.copyOfRange(province, 1, province.length);
        new AlertDialog.Builder(activity).setTitle(province[0])
                .setItems(cities, (dialog, which) ->
                        listener.onAddressPicked(picked, new CityEntity(cities[which]), null))
                .show();
    }
}
