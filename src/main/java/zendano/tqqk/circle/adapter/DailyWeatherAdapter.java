/*
 * Fills one item_day row per JwtModel with the weather icon resource, the weekday and date text,
 * and the two temperatures with a "°C" suffix, so 28 shows as "28°C".
 */
package zendano.tqqk.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import zendano.tqqk.circle.R;
import zendano.tqqk.circle.entity.JwtModel;

public class DailyWeatherAdapter extends BaseQuickAdapter<JwtModel, BaseViewHolder> {

    public DailyWeatherAdapter(List<JwtModel> data) {
        super(R.layout.item_day, data);
    }

    //binding view data here
    @Override
    protected void convert(BaseViewHolder helper, JwtModel item) {
        // getIcnum has to be a drawable resource id, since it goes straight to setImageResource.
        helper.setImageResource(R.id.iv_tq, item.getIcnum());
        helper.setText(R.id.tv_timeweek, item.getTimeweek());
        helper.setText(R.id.tv_timeday, item.getTimedate());
        helper.setText(R.id.tv_wdfrom, item.getZgwd()+"°C");
        helper.setText(R.id.tv_wd, item.getZdwd()+"°C");
    }
}
