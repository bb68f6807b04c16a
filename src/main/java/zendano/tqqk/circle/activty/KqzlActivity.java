/*
 * Shows air-quality readings for one city and lets the user switch cities. initContent restores
 * the province, city name and city code from the "weather_radar" preferences and calls
 * loadWeather, which fetches an XmWeatherModel through Retrofit and fills the pollutant views in
 * showAirQuality. Tapping the title opens an address picker: onAddressPicked settles the city,
 * updateCity looks up its code, saves all three values and posts a CityEvent, and onCityChanged
 * reloads. The fields province, city and cityNum are the state these steps share.
 */
package zendano.tqqk.circle.activty;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import zendano.tqqk.circle.R;
import zendano.tqqk.circle.ad.BaseAdActivity;
import zendano.tqqk.circle.api.WeatherApi;
import zendano.tqqk.circle.util.CityCodes;
import zendano.tqqk.circle.util.CityNames;
import zendano.tqqk.circle.util.ModuleInitializer;
import zendano.tqqk.circle.util.PrefsStore;
import zendano.tqqk.circle.entity.CityEvent;
import zendano.tqqk.circle.entity.XmWeatherModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.greenrobot.eventbus.ThreadMode;

public  class KqzlActivity extends BaseAdActivity {
    @BindView(R.id.tv_wz)
    QMUIAlphaImageButton tvWz;
    @BindView(R.id.tv_xklw)
    TextView tvXklw;
    @BindView(R.id.tv2_sklw)
    TextView tv2Sklw;
    @BindView(R.id.tv_eyhl)
    TextView tvEyhl;
    @BindView(R.id.tv4_eyhl)
    TextView tv4Eyhl;
    @BindView(R.id.tv3_sklw)
    TextView tv3Sklw;
    @BindView(R.id.tv_eyhd)
    TextView tvEyhd;
    @BindView(R.id.tv_gxsj)
    TextView tvGxsj;
    @BindView(R.id.iv_kqzl)
    ImageView ivKqzl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_kqzl)
    TextView tv_kqzl;
    @BindView(R.id.tv_shjy)
    TextView tvShjy;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @BindView(R.id.tvshjy)
    TextView tvshjy;
    @BindView(R.id.tqsdic)
    ImageView tqsdic;

    private PrefsStore weatherStore;
    /**
     * City code sent to the API as "weathercn:" plus the code; initContent replaces this default
     * with the saved value, and updateCity replaces it when the user picks a city.
     */
    private String cityNum = "101010100";
    private String province = "北京";
    private String city = "北京";


    private void updateCity() {
        // If the chosen city name has no code, nothing is saved, posted or shown, and the previous
        // city stays in effect.
        String cityCode = CityCodes.getCityCode(city);
        if (!TextUtils.isEmpty(cityCode)) {
            cityNum = cityCode;
            weatherStore.putString("weather_province", province);
            weatherStore.putString("weather_city_num", cityNum);
            weatherStore.putString("weather_city", city);
            tvTitle.setText(city);
            // Posts the new city on the EventBus; onCityChanged receives it and reloads the
            // weather, so this method does not call loadWeather itself.
            org.greenrobot.eventbus.EventBus.getDefault().post(new CityEvent(cityNum,city));
        }
    }


    private void onAddressPicked(ProvinceEntity provinceItem, CityEntity cityItem, CountyEntity countyItem){
        province = provinceItem.getName();
        // The picker can return no city item; the province's default city is then used, so a
        // province picked on its own still gives a name for the code lookup.
        if (cityItem != null)
        {
            city = cityItem.getName();
        }
        else
        {
            city = CityNames.getDefaultCity(provinceItem.getName());
        }
        updateCity();

    }

    private void showAirQuality(XmWeatherModel weather) {

        // Each reading gets a Chinese label prefix; for example a PM2.5 value of 35 shows as "细颗粒物
        // 35".
        tv_kqzl.setText(weather.getAqi().getAqi());
        tvShjy.setText( weather.getAqi().getSuggest());
        tvXklw.setText("细颗粒物  "+ weather.getAqi().getPm25());
        tv2Sklw.setText("可吸入颗粒物  "+ weather.getAqi().getPm10());
        tvEyhl.setText("二氧化硫  "+  weather.getAqi().getSo2());
        tvEyhd.setText("二氧化氮  "+weather.getAqi().getNo2());
        tv3Sklw.setText("一氧化碳  "+  weather.getAqi().getCo());
        tv4Eyhl.setText("臭氧  "+ weather.getAqi().getO3());

    }


    private void loadWeather() {
        //.1.获取请求对象
        Retrofit.Builder builder = new Retrofit.Builder();
        // A new Retrofit instance and API proxy are built on every call, using
        // ModuleInitializer.weatherUrl as the base URL and Gson to turn the response body into
        // XmWeatherModel.
        builder.baseUrl(ModuleInitializer.weatherUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        //.2.创建实例
        Retrofit retrofit = builder.build();
        //.3.获取接口代理对象
        WeatherApi api = retrofit.create(WeatherApi.class);
        //.4.封装请求的数据
        Call<XmWeatherModel> call = api.getWeather("0","0","weathercn:"+cityNum,"1", "YOUR_APP_KEY",  "YOUR_SIGN", "false", "zh_cn");

        //.5.设置回调
        call.enqueue(new Callback<XmWeatherModel>() {
            @Override
            public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                Log.i("","response ="+response);
                // A non-2xx status shows the error toast; a 2xx response hands its body straight
                // to showAirQuality.
                if (response.isSuccessful()) {

                    //.获取json内容
                    XmWeatherModel data = response.body();
                    //.更新UI
                    showAirQuality(data);
                } else {
                    Toast.makeText(context, "天气查询错误！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<XmWeatherModel> call, Throwable throwable) {
                throwable.printStackTrace();
                Toast.makeText(context, "天气查询错误！", Toast.LENGTH_LONG).show();
            }
        });
    }



    private  void showCityPicker() {
        AddressPicker picker = new AddressPicker(context);
        picker.setAddressMode(1);



        // Only the province and city items are used; the county item is ignored.
        picker.setOnAddressPickedListener((provinceItem, cityItem, countyItem) -> {
            onAddressPicked(provinceItem, cityItem, countyItem);
        });
        picker.show();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_kqzl;
    }



    @Override
    protected void initContent() {

        // The store is created before the reads below, and each key falls back to the current
        // field value, so a first launch shows 北京 with the default code.
        weatherStore = new PrefsStore(context, "weather_radar");
        province = weatherStore.getString("weather_province", province);
        cityNum = weatherStore.getString("weather_city_num", cityNum);
        city = weatherStore.getString("weather_city", city);
        tvTitle.setText(city);

        loadWeather();

        showBannerAd(bannerView);

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChanged(CityEvent event) {
        cityNum = event.getCityNum();
        city = event.getCity();
        loadWeather();
        tvTitle.setText(city);
    }

    @OnClick({R.id.tv_wz,R.id.tv_title})
    public void onClick(View v) {
        // tv_wz acts as the back button and closes the screen; the title opens the city picker.
        switch (v.getId()) {
            case R.id.tv_wz:
                finish();
                break;
            case R.id.tv_title:
                showCityPicker();
                break;

        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


}
