/*
 * Shows the current weather for a saved city and lets the user pick another city. initView loads
 * province, city code and city name from the "weather_radar" PrefsStore, keeping the Beijing
 * defaults when a key is absent. requestWeather then fetches a reading with Retrofit, and
 * showWeather writes it into the bound TextViews and starts their float animations. Tapping the
 * city label calls tryShowAd, and the picker opens from onAdFinished; a chosen city passes through
 * onCitySelected and saveCity, which store it and post a CityEvent. onCityChanged takes such
 * events, replaces cityNum and city, and fetches again.
 */
package zendano.tqqk.circle.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import zendano.tqqk.circle.R;
import zendano.tqqk.circle.ad.AdFragment;
import zendano.tqqk.circle.api.WeatherApi;
import zendano.tqqk.circle.util.CityCodes;
import zendano.tqqk.circle.util.CityNames;
import zendano.tqqk.circle.util.ModuleInitializer;
import zendano.tqqk.circle.util.PrefsStore;
import zendano.tqqk.circle.util.WindDirection;
import zendano.tqqk.circle.entity.CityEvent;
import zendano.tqqk.circle.entity.XmWeatherModel;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomeFrament extends AdFragment {


    @BindView(R.id.tv_wz)
    TextView tvWz;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tgwd)
    TextView tvTgwd;
    @BindView(R.id.tv_swwd)
    TextView tvSwwd;
    @BindView(R.id.tv_fx)
    TextView tvFx;
    @BindView(R.id.tv_qy)
    TextView tvQy;
    @BindView(R.id.tv_fs)
    TextView tvFs;
    @BindView(R.id.tv_fl)
    TextView tvFl;


    //键值对的文件存储类
    private PrefsStore weatherPrefs;

    //城市代码
    private String cityNum = "101010100";
    //对应省
    private String province = "北京";
    //对应市
    private String city = "北京";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }


    //储存以及跟新数据
    private void saveCity() {
        // 获取城市编码
        String cityCode = CityCodes.getCityCode(city);
        if (!TextUtils.isEmpty(cityCode)) {
            // 更新城市编码变量
            cityNum = cityCode;
            // 存储省份信息
            weatherPrefs.putString("weather_province", province);
            // 存储城市编码
            weatherPrefs.putString("weather_city_num", cityNum);
            // 存储城市名称
            weatherPrefs.putString("weather_city", city);

            // 更新TextView显示文本为城市名称
            tvWz.setText(city);
            // Broadcasts the new city so every subscriber of CityEvent, including this fragment's
            // own onCityChanged, refetches weather for it.
            EventBus.getDefault().post(new CityEvent(cityNum, city));
        }
    }


    /**
     * Makes a view drift without end. x moves from -6 to 6 and back to -6 px over 1500 ms, and y
     * from -3 to 3 and back to -3 over 1000 ms, each reversing on repeat. The two periods differ,
     * so the axes fall out of step and the path wanders; delay only postpones the start of both.
     */
    private void startFloatAnimation(View view, int delay) {
        List<Animator> animatorList = new ArrayList<>();
        // 横向平移动画
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", -6.f, 6.f, -6.f);
        translationX.setDuration(1500);
        translationX.setRepeatCount(ValueAnimator.INFINITE);
        translationX.setRepeatMode(ValueAnimator.REVERSE);
        animatorList.add(translationX);

        // 纵向平移动画
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", -3.f, 3.f, -3.f);
        translationY.setDuration(1000);
        translationY.setRepeatCount(ValueAnimator.INFINITE);
        translationY.setRepeatMode(ValueAnimator.REVERSE);
        animatorList.add(translationY);

        // 动画集合
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorList);
        set.setStartDelay(delay);
        set.start();
    }

    //响应点击触发事件
    private void onCityClick(View view) {
        tryShowAd();
    }


    /**
     * Picker callback. When no city item comes back, CityNames.getDefaultCity supplies a city from
     * the province name, so saveCity always has a name to look up a code for.
     */
    private void onCitySelected(ProvinceEntity provinceItem, CityEntity cityItem, CountyEntity countyItem) {
        province = provinceItem.getName();
        city = (cityItem != null) ? cityItem.getName() : CityNames.getDefaultCity(provinceItem.getName());
        saveCity();
    }


    //弹出地点选择器
    private void showCityPicker() {
        AddressPicker cityPicker = new AddressPicker(getActivity());
        cityPicker.setAddressMode(1);
        cityPicker.setOnAddressPickedListener(this::onCitySelected);
        cityPicker.show();
    }


    //具体展示天气的代码
    private void showWeather(XmWeatherModel data) {
        XmWeatherModel.CurrentModel.TemperatureModel temperatureModel =
                data.getCurrent().getTemperature();
        XmWeatherModel.FeelsLikeModel feelsLikeModel = data.getCurrent().getFeelsLike();
        String temperatureValue = temperatureModel.getValue();
        String temperatureUnit = feelsLikeModel.getUnit();
        String feelsLikeValue = feelsLikeModel.getValue();

        tvSwwd.setText(temperatureValue + "°C");
        tvTgwd.setText("体感温度" + feelsLikeValue + temperatureUnit);

        data.getCurrent().getPressure().getValue().toString();
        tvQy.setText(data.getCurrent().getPressure().getValue() + "\n气压");

        XmWeatherModel.Wind wind = data.getCurrent().getWind();
        tvFs.setText(wind.getSpeed().getValue() + "\n风速");

        WindDirection windDirectionConverter = new WindDirection();
        // Direction and speed arrive as strings and go through Double.parseDouble. A value that
        // isn't numeric throws NumberFormatException here, which skips the wind-level label and
        // the animations.
        String windDirection = windDirectionConverter.getDirectionName(Double.parseDouble(wind.getDirection().getValue()));
        tvFx.setText(windDirection + "\n风向");

        tvFl.setText(CityNames.getWindLevel(Double.parseDouble(wind.getSpeed().getValue())) + "\n风力");

        String category = "当前湿度";
        String level =  feelsLikeModel.getValue();

        Log.d("TAG", category + ": " + level);
        // The four labels start at staggered delays from 1000 to 2500 ms, so they don't float in
        // unison.
        startFloatAnimation(tvFl, 2000);
        startFloatAnimation(tvFx, 1000);
        startFloatAnimation(tvQy, 1500);
        startFloatAnimation(tvFs, 2500);
    }


    //获取天气数据，使用小米天气api
    private void requestWeather() {
        // A new Retrofit instance is built on every request, using the converter factory from
        // GsonConverterFactory.create() to parse the body into XmWeatherModel.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ModuleInitializer.weatherUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        WeatherApi xiaomiapi = builder.build().create(WeatherApi.class);
        xiaomiapi.getWeather("0", "0", "weathercn:" + cityNum, "1",
                "YOUR_APP_KEY", "YOUR_APP_SIGN", "false", "zh_cn").enqueue(new Callback<XmWeatherModel>() {
            @Override
            public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                Log.i("", "response =" + response);
                // A non-2xx status only shows a toast, and the labels keep their previous values.
                if (response.isSuccessful()) {
                    showWeather(response.body());
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), "天气查询错误！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<XmWeatherModel> call, Throwable t) {
                t.printStackTrace();
                // Once the fragment has left its activity there is no screen to tell.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "天气查询错误！", Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    @Override
    protected void initView() {


        // 取出保存的地区信息
        weatherPrefs = new PrefsStore(getActivity(), "weather_radar");
        // 取出保存的省份信息，若为空则使用默认值"北京"
        province = weatherPrefs.getString("weather_province", province);

        // 取出保存的城市编码信息，若为空则使用默认值"101010100"
        cityNum = weatherPrefs.getString("weather_city_num", cityNum);

        // 取出保存的城市信息，若为空则使用默认值"北京"
        city = weatherPrefs.getString("weather_city", city);

        // Runs after the three preference reads, so the request uses the saved code and not the
        // default.
        requestWeather();

        // 显示城市信息到UI上的TextView控件
        tvWz.setText(city);

        // 设置城市名称文本框的点击事件
        tvWz.setOnClickListener(v -> {
            // 处理城市名称点击事件
            onCityClick(v);
        });

    }

    @Override
    protected void onAdFinished() {
        // post puts the picker on the label's message queue, so it opens after the ad callback has
        // returned.
        tvWz.post(() -> {
            showCityPicker();// 显示地点选择器
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChanged(CityEvent cityEvent) {
        cityNum = cityEvent.getCityNum();
        city = cityEvent.getCity();
        requestWeather();
        tvWz.setText(city);
    }


}
