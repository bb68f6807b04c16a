/*
 * Fills one item_qttime row per JwxsModel with its weather icon resource, its time text, and its
 * temperature with a "°C" suffix, so 18 shows as "18°C".
 */
package zendano.tqqk.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import zendano.tqqk.circle.R;
import zendano.tqqk.circle.entity.JwxsModel;

public class HourlyWeatherAdapter  extends BaseQuickAdapter<JwxsModel, BaseViewHolder> {

    public HourlyWeatherAdapter(List<JwxsModel> data) {
        super(R.layout.item_qttime, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JwxsModel item) {
        // getIcnum is used directly as a drawable resource id.
        helper.setImageResource(R.id.iv_tq, item.getIcnum());
        helper.setText(R.id.tv_timeweek, item.getTime());
        helper.setText(R.id.tv_wd, item.getWd()+"°C");
    }
}
