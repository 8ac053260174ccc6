/*
 * Lists past withdrawal records in a RecyclerView, one row per record, showing a status text, the
 * payout channel, a formatted time and an amount. onCreateViewHolder and onBindViewHolder delegate
 * to createRecordViewHolder and bindRecordViewHolder, which inflate the row layout and fill its
 * four text views from the record at that position.
 */
package com.bridevia.news.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridevia.news.R;
import com.bridevia.news.model.WithdrawRecordEntry;
import com.bridevia.news.util.TimeUtil;

import java.util.List;

public class WithdrawRecordAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<WithdrawRecordEntry.WithdrawRecordDataDtosBean> records;

    public WithdrawRecordAdapter(List<WithdrawRecordEntry.WithdrawRecordDataDtosBean> records, Context context) {
        this.records = records;
        this.context = context;
    }

    class WithdrawRecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_coins)
        TextView tv_coins;

        public WithdrawRecordViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public WithdrawRecordViewHolder createRecordViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_withdraw_record, parent, false);
        return new WithdrawRecordViewHolder(v);
    }


    public void bindRecordViewHolder(WithdrawRecordViewHolder holder, int position) {

        WithdrawRecordEntry.WithdrawRecordDataDtosBean bean = records.get(position);
        // Status 1, -1 and 0 each select a fixed status text; any other value leaves tv_status as
        // it was last set on this holder.
        if (bean.getStatus() == 1) {
            holder.tv_status.setText("提现成功");
        } else if (bean.getStatus() == -1) {
            holder.tv_status.setText("提现失败");
        } else if (bean.getStatus() == 0) {
            holder.tv_status.setText("提现中");
        }
        // Pay type 1 selects the WeChat label; every other value shows the Alipay label.
        holder.tv_title.setText(bean.getPay_type() == 1 ? "微信" : "支付宝");
        // The raw time string is reformatted by TimeUtil before display.
        holder.tv_time.setText(TimeUtil.formatDateFromString(bean.getTime()));
        // The amount shown is the getGoin value divided by 10000 with a yuan suffix; if that value
        // is an integer the division truncates, so 25000 shows as 2.
        holder.tv_coins.setText(bean.getGoin() / 10000 + "元");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return records == null ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRecordViewHolder((WithdrawRecordViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecordViewHolder(parent, viewType);
    }

}
