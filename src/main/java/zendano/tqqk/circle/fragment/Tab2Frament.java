/*
 * A tools page that shows a compact weather summary for the saved city and opens one of three
 * detail activities behind an ad. initView reads the same "weather_radar" preferences as the home
 * page, fetches the weather and wires three image taps. Each tap records the wanted page in
 * tabIndex and calls tryShowAd, and onAdFinished later opens that page. showWeather looks up the
 * weather description by code in a local LitePal table. onCityChanged switches the city when a
 * CityEvent arrives and fetches again.
 */
package zendano.tqqk.circle.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import zendano.tqqk.circle.R;
import zendano.tqqk.circle.activty.KqzlActivity;
import zendano.tqqk.circle.activty.ShiduActivity;
import zendano.tqqk.circle.activty.TianqiActivity;
import zendano.tqqk.circle.ad.AdFragment;
import zendano.tqqk.circle.api.WeatherApi;
import zendano.tqqk.circle.util.ModuleInitializer;
import zendano.tqqk.circle.util.PrefsStore;
import zendano.tqqk.circle.util.WindDirection;
import zendano.tqqk.circle.entity.CityEvent;
import zendano.tqqk.circle.entity.WeatherinfoBean;
import zendano.tqqk.circle.entity.XmWeatherModel;

import retrofit2.converter.gson.GsonConverterFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Tab2Frament extends AdFragment {


    @BindView(R.id.tab2bg)
    ImageView tab2bg;
    @BindView(R.id.tq)
    ImageView tq;
    @BindView(R.id.tv_qy)
    TextView tvQy;
    @BindView(R.id.tv_yq)
    TextView tvYq;
    @BindView(R.id.tv_sd)
    TextView tvSd;
    @BindView(R.id.tv_ssd)
    TextView tvSsd;
    @BindView(R.id.sd)
    TextView sd;
    @BindView(R.id.tv_fk)
    TextView tvFk;
    @BindView(R.id.tvfk)
    TextView tvfk;
    @BindView(R.id.tv_tq)
    TextView tvTq;
    @BindView(R.id.tv_wd)
    TextView tvWd;
    @BindView(R.id.iv_ty)
    ImageView ivTy;
    @BindView(R.id.tvsd)
    ImageView tvsd;
    @BindView(R.id.tqsdic)
    ImageView tqsdic;
    @BindView(R.id.iv_gz)
    ImageView ivGz;
    @BindView(R.id.iv_lh)
    ImageView ivLh;
    @BindView(R.id.iv_cs)
    ImageView ivCs;
    @BindView(R.id.vio)
    View vio;
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.tv_lh)
    TextView tvLh;
    @BindView(R.id.tv_cs)
    TextView tvCs;
    @BindView(R.id.iv_kqzl)
    ImageView ivKqzl;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    //键值对的文件存储类
    private PrefsStore weatherPrefs;

    //城市代码
    private String cityNum = "101010100";
    //对应省
    private String province = "北京";
    //对应市
    private String city = "北京";
    /**
     * The page to open after the ad: 0 is TianqiActivity, 1 is ShiduActivity and 2 is
     * KqzlActivity, as matched in openSelectedPage. Each click handler sets it just before calling
     * tryShowAd.
     */
    private int tabIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topbar.setTitle("工具");

        // Uses the same store name and keys as HomeFrament, so a city saved there is loaded here
        // on the next initView.
        weatherPrefs = new PrefsStore(getActivity(), "weather_radar");
        // 取出保存的省份信息，若为空则使用默认值"北京"
        province = weatherPrefs.getString("weather_province", province);

        // 取出保存的城市编码信息，若为空则使用默认值"101010100"
        cityNum = weatherPrefs.getString("weather_city_num", cityNum);

        // 取出保存的城市信息，若为空则使用默认值"北京"
        city = weatherPrefs.getString("weather_city", city);
        // Called after the reads, so the query uses the saved code.
        requestWeather();
        tab2bg.setOnClickListener(v -> onTianqiClick(v));
        tvsd.setOnClickListener(v -> onShiduClick(v));
        ivKqzl.setOnClickListener(v -> onKqzlClick(v));

    }

    @Override
    protected void onAdFinished() {
        // Posting to the top bar opens the activity after the ad callback has returned.
        topbar.post(() -> openSelectedPage());
    }

    private void openSelectedPage() {
        Intent it = null;
        // Any tabIndex outside 0 to 2 leaves the Intent null, so nothing starts.
        switch (tabIndex) {
            case 0:
                it = new Intent(getActivity(), TianqiActivity.class);
                break;
            case 1:
                it = new Intent(getActivity(), ShiduActivity.class);
                break;
            case 2:
                it = new Intent(getActivity(), KqzlActivity.class);
                break;
            default:
                break;
        }
        if (it != null) {
            startActivity(it);
        }

    }

    private void onTianqiClick(View view) {
        tabIndex = 0;
        tryShowAd();
    }


    private void onShiduClick(View view) {
        tabIndex = 1;
        tryShowAd();
    }

    private void onKqzlClick(View view) {
        tabIndex = 2;
        tryShowAd();
    }


    private void showWeather(XmWeatherModel data) {
        XmWeatherModel.CurrentModel.TemperatureModel temperatureModel =
                data.getCurrent().getTemperature();
        XmWeatherModel.FeelsLikeModel feelsLikeModel = data.getCurrent().getFeelsLike();
        String temperatureValue = temperatureModel.getValue();
        String temperatureUnit = feelsLikeModel.getUnit();
        String feelsLikeValue = feelsLikeModel.getValue();

        // Both temperatures use the feels-like unit. Values "25" and "27" with unit "℃" show
        // "25℃/27℃".
        tvWd.setText(temperatureValue + temperatureUnit + "/" + feelsLikeValue + temperatureUnit);

        // 按天气代码从本地数据库查询天气描述
        String weather = data.getCurrent().getWeather();
        // Maps the weather code to a local description; a code with no row shows no words.
        WeatherinfoBean cw = LitePal.where("code =?", weather).findFirst(WeatherinfoBean.class);
        tvTq.setText(cw == null ? "" : cw.getWea());


        data.getCurrent().getPressure().getValue().toString();
        tvQy.setText(data.getCurrent().getPressure().getValue());

        XmWeatherModel.Wind wind = data.getCurrent().getWind();
        WindDirection windDirectionConverter = new WindDirection();
        // The direction is parsed as a double, so a value that isn't numeric throws before the
        // wind and humidity labels are set. The wind text joins the direction name, speed and unit
        // with no separator; speed "3" and unit "km/h" add "3km/h" after the name.
        String windDirection = windDirectionConverter.getDirectionName(Double.parseDouble(wind.getDirection().getValue()));
        tvFk.setText(windDirection + wind.getSpeed().getValue() + wind.getSpeed().getUnit());


        // Two labels show the same humidity. A value of "60" gives "60%" in both.
        tvSd.setText(data.getCurrent().getHumidity().getValue() + "%");

        tvSsd.setText(data.getCurrent().getHumidity().getValue() + "%");

    }


    //获取天气数据，使用小米天气api
    private void requestWeather() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ModuleInitializer.weatherUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        WeatherApi xiaomiapi = builder.build().create(WeatherApi.class);
        xiaomiapi.getWeather("0", "0", "weathercn:" + cityNum, "1",
                "YOUR_APP_KEY", "YOUR_APP_SIGN", "false", "zh_cn").enqueue(new Callback<XmWeatherModel>() {
            @Override
            public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                Log.i("", "response =" + response);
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChanged(CityEvent cityEvent) {

        cityNum = cityEvent.getCityNum();
        city = cityEvent.getCity();
        requestWeather();
    }


}
