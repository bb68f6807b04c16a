/*
 * Humidity screen for a chosen city: it loads current weather for a stored city code, shows the
 * humidity as text and as a pointer turned by an animation, and shows a banner ad. The chosen
 * province, city and code live in a preference store and are loaded in initContent. Picking a city
 * in the title's address picker saves it and posts a CityEvent. onCityChanged reloads the weather
 * from such an event.
 */
package zendano.tqqk.circle.activty;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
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
import zendano.tqqk.circle.entity.CityEvent;
import zendano.tqqk.circle.entity.XmWeatherModel;
import zendano.tqqk.circle.util.CityCodes;
import zendano.tqqk.circle.util.CityNames;
import zendano.tqqk.circle.util.ModuleInitializer;
import zendano.tqqk.circle.util.PrefsStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShiduActivity extends BaseAdActivity {
	@BindView(R.id.tv_wz)
	QMUIAlphaImageButton tvWz;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tqsdic)
	ImageView tqsdic;
	@BindView(R.id.ivzx)
	ImageView ivzx;
	@BindView(R.id.iv_sdy)
	ImageView ivSdy;
	@BindView(R.id.tv_ssd)
	TextView tvSsd;
	@BindView(R.id.tv_sd)
	TextView tvSd;
	@BindView(R.id.bannerView)
	ViewGroup bannerView;

	/**
	 * Default location code, used until the preference store holds a saved one.
	 */
	private String cityNum = "101010100";
	private String province = "北京";
	private String city = "北京";

	private PrefsStore prefs;

	/**
	 * The angle the pointer was last rotated to, so that each new animation starts where the
	 * previous one ended.
	 */
	private int currentRotation = 0;
	private int targetRotation;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shidu;
	}

	@Override
	protected void initContent() {
		// Saved values override the field defaults, so a first launch shows the default city.
		prefs = new PrefsStore(context, "weather_radar");
		province = prefs.getString("weather_province", province);
		cityNum = prefs.getString("weather_city_num", cityNum);
		city = prefs.getString("weather_city", city);

		tvTitle.setText(city);

		loadWeather();

		showBannerAd(bannerView);
	}

	/**
	 * Runs on the main thread for each posted CityEvent; it updates the code and city and reloads
	 * the weather, but does not touch the saved preferences.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCityChanged(CityEvent event) {
		cityNum = event.getCityNum();
		city = event.getCity();
		loadWeather();
		tvTitle.setText(city);
	}

	/**
	 * A fresh Retrofit instance is built on each call, and the location is sent as "weathercn:"
	 * followed by the city code. Both an unsuccessful response and a network failure show the same
	 * error toast.
	 */
	private void loadWeather() {
		Retrofit.Builder builder = new Retrofit.Builder();
		builder.baseUrl(ModuleInitializer.weatherUrl);
		builder.addConverterFactory(GsonConverterFactory.create());
		Retrofit retrofit = builder.build();
		WeatherApi weatherApi = retrofit.create(WeatherApi.class);

		weatherApi.getWeather("0", "0", "weathercn:" + cityNum, "1",
				"YOUR_WEATHER_APP_KEY", "YOUR_WEATHER_SIGN", "false", "zh_cn")
				.enqueue(new Callback<XmWeatherModel>() {
					@Override
					public void onResponse(Call<XmWeatherModel> call,
								  Response<XmWeatherModel> response) {
						Log.i("", "response =" + response);
						if (response.isSuccessful()) {
							showWeather(response.body());
						} else {
							Toast.makeText(context, "天气查询错误！",
									Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onFailure(Call<XmWeatherModel> call, Throwable t) {
						t.printStackTrace();
						Toast.makeText(context, "天气查询错误！", Toast.LENGTH_LONG)
								.show();
					}
				});
	}


	/**
	 * Both views share this handler, which tells them apart by id: tv_wz closes the screen and
	 * tv_title opens the city picker.
	 */
	@OnClick({R.id.tv_wz, R.id.tv_title})
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.tv_wz) {
			finish();
		} else if (id == R.id.tv_title) {
			showCityPicker();
		}
	}

	private void showCityPicker() {
		AddressPicker picker = new AddressPicker(context);
		picker.setAddressMode(1);
		picker.setOnAddressPickedListener((provinceItem, cityItem, districtItem) -> {
					onCityPicked(provinceItem, cityItem, districtItem);
		});
		picker.show();
	}

	/**
	 * The name is looked up in CityCodes; when no code is found nothing is saved or posted, even
	 * though onCityPicked has already replaced province and city in memory.
	 */
	private void applyCity() {
		String code = CityCodes.getCityCode(city);
		if (!TextUtils.isEmpty(code)) {
			cityNum = code;
			prefs.putString("weather_province", province);
			prefs.putString("weather_city_num", cityNum);
			prefs.putString("weather_city", city);
			tvTitle.setText(city);
			EventBus.getDefault().post(new CityEvent(cityNum, city));
		}
	}

	private void rotateHumidity(String humidity) {
		// Integer.parseInt throws NumberFormatException for a non-numeric humidity value.
		targetRotation = humidityToAngle(Integer.parseInt(humidity));

		// The rotation pivots on the image's centre, fillAfter keeps the final angle after the
		// animation ends, and it lasts 1000 ms. For example, 40 % then 60 % animates from 72 to
		// 108 degrees.
		RotateAnimation ra = new RotateAnimation(currentRotation,
				targetRotation, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		ra.setFillAfter(true);
		ra.setDuration(1000);
		currentRotation = targetRotation;
		ivzx.startAnimation(ra);
	}

	// Maps 0-100 % humidity onto a 0-180 degree pointer angle
	private int humidityToAngle(int humidity) {
		// The result is truncated to an int, e.g. 55 % gives 99 degrees.
		return (int) (humidity * 1.8);
	}

	/**
	 * The same humidity string feeds the percentage text, the level label and the pointer.
	 */
	private void showWeather(XmWeatherModel weather) {
		tvSsd.setText(weather.getCurrent().getHumidity().getValue() + "%");
		tvSd.setText(CityNames.getHumidityLevel(Integer.parseInt(weather
				.getCurrent().getHumidity().getValue())));
		rotateHumidity(weather.getCurrent().getHumidity().getValue());
	}

	private void onCityPicked(ProvinceEntity provinceItem, CityEntity cityItem, CountyEntity districtItem) {
		province = provinceItem.getName();
		// When the picker returns no city, the province's default city from CityNames is used
		// instead.
		city = cityItem != null ? cityItem.getName() : CityNames
				.getDefaultCity(provinceItem.getName());
		applyCity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Binds the @BindView fields and the @OnClick handler to this activity's views after
		// super.onCreate has run.
		ButterKnife.bind(this);
	}
}
