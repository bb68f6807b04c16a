/*
 * Shows current weather plus hourly and daily forecasts for one chosen city, with a city picker
 * and a banner ad. initContent restores the last city from preferences, sets up two five-column
 * grids and starts the first request. loadWeather fetches asynchronously, and showWeather fills
 * the views and both adapters. Picking a city saves it and posts a CityEvent; this activity also
 * receives that event through the EventBus registration in BaseAdActivity.onCreate, so
 * onCityChanged triggers the reload.
 */
package zendano.tqqk.circle.activty;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.ArrayList;
import java.util.List;

import zendano.tqqk.circle.R;
import zendano.tqqk.circle.adapter.DailyWeatherAdapter;
import zendano.tqqk.circle.adapter.HourlyWeatherAdapter;
import zendano.tqqk.circle.ad.BaseAdActivity;
import zendano.tqqk.circle.api.WeatherApi;
import zendano.tqqk.circle.util.CityCodes;
import zendano.tqqk.circle.util.CityNames;
import zendano.tqqk.circle.util.ModuleInitializer;
import zendano.tqqk.circle.util.PrefsStore;
import zendano.tqqk.circle.util.WindDirection;
import zendano.tqqk.circle.entity.CityEvent;
import zendano.tqqk.circle.entity.JwtModel;
import zendano.tqqk.circle.entity.JwxsModel;
import zendano.tqqk.circle.entity.WeatherinfoBean;
import zendano.tqqk.circle.entity.XmWeatherModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TianqiActivity extends BaseAdActivity {

    @BindView(R.id.tv_wz)      QMUIAlphaImageButton tvWz;
    @BindView(R.id.tv_title)    TextView tvTitle;
    @BindView(R.id.tab2bg)      ImageView tab2bg;
    @BindView(R.id.tv_qy)       TextView tvQy;
    @BindView(R.id.tv_yq)       TextView tvYq;
    @BindView(R.id.tv_tq)       TextView tvTq;
    @BindView(R.id.tv_fk)       TextView tvFk;
    @BindView(R.id.tvfk)        TextView tvfk;
    @BindView(R.id.tv_wd)       TextView tvWd;
    @BindView(R.id.tq)          ImageView tq;
    @BindView(R.id.tv_sd)       TextView tvSd;
    @BindView(R.id.sd)          TextView sd;
    @BindView(R.id.iv_ty)       ImageView ivTy;
    @BindView(R.id.day_5)       RecyclerView day5;
    @BindView(R.id.jwttq)       RecyclerView jwttq;
    @BindView(R.id.bannerView)  ViewGroup bannerView;

    private HourlyWeatherAdapter hourlyAdapter;
    private DailyWeatherAdapter dailyAdapter;
        /**
         * City code sent to the weather service. initContent replaces it with the saved value, and
         * each CityEvent replaces it again.
         */
        private String cityNum  = "101010100";
        private String province = "\u5317\u4eac";  // 北京
        private String city     = "\u5317\u4eac";  // 北京
        /**
         * Preferences file named weather_radar, holding the province, code and name of the last
         * picked city. It is created in initContent, so saveCity must not run before that.
         */
        private PrefsStore weatherPrefs;

        // 保存当前城市
        private void saveCity() {
            // The code is looked up by city name only. When no code is found, nothing is saved or
            // posted, though province and city already hold the picked names.
            String code = CityCodes.getCityCode(city);
            if (!TextUtils.isEmpty(code)) {
                cityNum = code;
                weatherPrefs.putString("weather_province", province);
                weatherPrefs.putString("weather_city_num", cityNum);
                weatherPrefs.putString("weather_city", city);
                tvTitle.setText(city);
                // Posting from the main thread reaches this activity's own onCityChanged, which
                // updates the fields again and starts loadWeather, so no direct reload call is
                // needed here.
                EventBus.getDefault().post(new CityEvent(cityNum, city));
            }
        }


        private void onCityPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
            this.province = province.getName();
            // A pick with no city falls back to the default city for the chosen province.
            this.city = city != null ? city.getName() : CityNames.getDefaultCity(province.getName());
            saveCity();
        }


        private void loadWeather() {
            // A new Retrofit client is built on every call, reading the base URL from
            // ModuleInitializer at that moment.
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(ModuleInitializer.weatherUrl);
            builder.addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();
            WeatherApi weatherApi = retrofit.create(WeatherApi.class);
            // 查询城市天气
            String locations = "weathercn:" + cityNum;
            Call<XmWeatherModel> weatherCall =
                    weatherApi.getWeather(
                            "0", "0", locations, "1",
                            "YOUR_APP_KEY", "YOUR_SIGN", "false", "zh_cn");

            // Retrofit delivers these callbacks on the Android main thread, so they may touch
            // views directly. An HTTP error status and a network failure both show the same long
            // toast.
            weatherCall.enqueue(new Callback<XmWeatherModel>() {
                @Override
                public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                    Log.i("", "response =" + response);
                    if (response.isSuccessful()) {
                        XmWeatherModel xmWeatherModel = response.body();
                        showWeather(xmWeatherModel);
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

        private void showWeather(XmWeatherModel xmWeatherModel) {
            XmWeatherModel.CurrentModel.TemperatureModel temperature = xmWeatherModel.getCurrent().getTemperature();
            XmWeatherModel.FeelsLikeModel feelsLikeModel = xmWeatherModel.getCurrent().getFeelsLike();
            // Worked example: a temperature value of 25, a feels-like value of 27 and the unit ℃
            // give "25℃/27℃". The unit comes from the feels-like model for both parts.
            String s = temperature.getValue() + feelsLikeModel.getUnit() +
                    "/" + feelsLikeModel.getValue() + feelsLikeModel.getUnit();
            tvWd.setText(s);
            // The weather code is looked up in the local LitePal table; a code missing from the
            // table shows no words.
            WeatherinfoBean first = LitePal.where("code =?", xmWeatherModel.getCurrent().getWeather())
                    .findFirst(WeatherinfoBean.class);
            tvTq.setText(first == null ? "" : first.getWea());
            String value = xmWeatherModel.getCurrent().getPressure().getValue().toString();
            tvQy.setText(xmWeatherModel.getCurrent().getPressure().getValue());
            XmWeatherModel.Wind wind = xmWeatherModel.getCurrent().getWind();

            WindDirection windDirection = new WindDirection();
            // The wind direction value is parsed as a number and turned into a name, then the
            // speed and its unit are appended. A non-numeric direction makes parseDouble throw
            // NumberFormatException.
            s = windDirection.getDirectionName(Double.parseDouble(wind.getDirection().getValue())) +
                    wind.getSpeed().getValue() + wind.getSpeed().getUnit();

            tvFk.setText(s);

            // A humidity value of 60 shows as "60%".
            tvSd.setText(xmWeatherModel.getCurrent().getHumidity().getValue() + "%");
            // Hourly rows are built from the separate temperature and weather series of the hourly
            // forecast. setList then hands each adapter its new list.
            List<JwxsModel> jwxs = CityNames.toHourlyList(
                    xmWeatherModel.getForecastHourly().getTemperature(),
                    xmWeatherModel.getForecastHourly().getWeather()
            );
            List<JwtModel> jwt = CityNames.toDailyList(xmWeatherModel.getForecastDaily());
            hourlyAdapter.setList(jwxs);
            dailyAdapter.setList(jwt);
        }


        private void showCityPicker() {
            AddressPicker pickerView = new AddressPicker(context);
            pickerView.setAddressMode(1);
            // The picker reports province, city and county; county is passed on, but onCityPicked
            // does not use it.
            pickerView.setOnAddressPickedListener((province, city, county) -> {
                onCityPicked(province, city, county);
            });
            pickerView.show();
        }


        @OnClick({R.id.tv_wz, R.id.tv_title})
        public void onClick(View view) {
            // tv_wz closes the screen and tv_title opens the city picker; any other id is ignored.
            switch (view.getId()) {
                case R.id.tv_wz:
                    finish();
                    break;
                case R.id.tv_title:
                    showCityPicker();
                    break;
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.activity_tianqi;
        }

        @Override
        protected void initContent() {
            weatherPrefs = new PrefsStore(context, "weather_radar");
            // 读取上次选择的城市
            province = weatherPrefs.getString("weather_province", province);
            cityNum  = weatherPrefs.getString("weather_city_num", cityNum);
            city = weatherPrefs.getString("weather_city", city);
            tvTitle.setText(city);

            // Both lists use a five-column grid, so up to five items fit in each row.
            day5.setLayoutManager(new GridLayoutManager(context, 5));
            jwttq.setLayoutManager(new GridLayoutManager(context, 5));
            hourlyAdapter = new HourlyWeatherAdapter(new ArrayList<>());
            dailyAdapter = new DailyWeatherAdapter(new ArrayList<>());
            day5.setAdapter(hourlyAdapter);
            jwttq.setAdapter(dailyAdapter);

            // Weather is requested only after the adapters exist, since showWeather calls setList
            // on both.
            loadWeather();
            showBannerAd(bannerView);
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChanged(CityEvent cityEvent) {
        // Code and name come from the event, and province is left as it was. The weather request
        // is then restarted for the new code.
        cityNum = cityEvent.getCityNum();
        city = cityEvent.getCity();
        loadWeather();
        tvTitle.setText(city);
    }


}
