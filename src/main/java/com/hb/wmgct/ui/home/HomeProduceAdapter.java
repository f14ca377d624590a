/*
 * Turns a GetHomeProduceResultData into list rows: a course section followed by a paper section.
 * Each section has one title row and then rows that hold two SKU items side by side. Row counts
 * are recomputed from the data on every getCount and getView call rather than stored. The base
 * adapter's header and footer hooks are left empty, so list content comes only from setListData.
 */
package com.hb.wmgct.ui.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.store.GetHomeProduceResultData;
import com.hb.wmgct.net.model.store.ProductSkuModel;

import java.util.List;

public class HomeProduceAdapter extends ListDataAdapter<ProductSkuModel> {

    /**
     * Null until setListData is called; while it is null, the adapter reports zero rows.
     */
    private GetHomeProduceResultData data;

    public HomeProduceAdapter(Context context) {
        super(context);
    }

    /**
     * Rows for the course section are one title row plus ceil(n/2) item rows, or 0 when the list
     * is empty. For example, 5 SKUs give 5/2 + 5%2 + 1 = 4 rows.
     */
    private int getCourseRowCount() {
        int a = 0;
        if (data != null && data.getCourseProduceSkuList().size() > 0) {

            a = data.getCourseProduceSkuList().size() / 2 + data.getCourseProduceSkuList().size() % 2 + 1;
        }

        return a;
    }

    /**
     * The paper section uses the same formula: 4 SKUs give 4/2 + 0 + 1 = 3 rows.
     */
    private int getPaperRowCount() {
        int a = 0;
        if (data != null && data.getPaperProduceSkuList().size() > 0) {
            a = data.getPaperProduceSkuList().size() / 2 + data.getPaperProduceSkuList().size() % 2 + 1;
        }

        return a;
    }

    @Override
    public void addDataToHeader(List<ProductSkuModel> listData) {
    }

    @Override
    public void addDataToFooter(List<ProductSkuModel> listData) {
    }

    /**
     * Course rows come first, then paper rows, so 5 courses and 4 papers give 4 + 3 = 7 rows.
     */
    @Override
    public int getCount() {
        int a = 0;
        if (data != null) {
            a = getCourseRowCount() + getPaperRowCount();
        }

        return a;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeProduceViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.homeadapter, null);
            holder = new HomeProduceViewHolder();
            holder.divider = convertView.findViewById(R.id.divider);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.rowContainer = convertView.findViewById(R.id.row_container);
            holder.leftItem = (HomeProduceItemView) holder.rowContainer.findViewById(R.id.left_item);
            holder.rightItem = (HomeProduceItemView) holder.rowContainer.findViewById(R.id.right_item);

            convertView.setTag(holder);
        } else {
            holder = (HomeProduceViewHolder) convertView.getTag();
        }

        // A recycled view may still show the previous row's divider or items. Both are hidden
        // first, and only the parts this position needs are shown again.
        holder.divider.setVisibility(View.GONE);
        holder.rowContainer.setVisibility(View.GONE);

        int courseCount = getCourseRowCount();
        int paperCount = getPaperRowCount();

        // Position 0 is the course title. Position k>0 shows course SKUs 2(k-1) and 2(k-1)+1.
        if (courseCount > 0 && position < courseCount) {

            //课程-标题
            if (position == 0) {
                holder.divider.setVisibility(View.VISIBLE);
                holder.titleView.setText(context.getString(R.string.home_childtitle1));
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_mingshishouke), null, null, null);
            } else {
                //课程-item
                holder.rowContainer.setVisibility(View.VISIBLE);
                // The right slot starts hidden and is shown only when a second SKU exists, so an
                // odd-sized list leaves the last row half empty. With 5 SKUs, row 3 shows only
                // index 4.
                holder.rightItem.setVisibility(View.INVISIBLE);
                int count = data.getCourseProduceSkuList().size();

                int a = 2 * (position - 1);
                ProductSkuModel data1 = data.getCourseProduceSkuList().get(a);
                holder.leftItem.setValue(data1);

                int b = a + 1;
                if (b < count) {
                    holder.rightItem.setVisibility(View.VISIBLE);
                    ProductSkuModel data2 = data.getCourseProduceSkuList().get(b);
                    holder.rightItem.setValue(data2);
                }
            }
        }

        // Paper rows start right after the course rows, and p is the position within the paper
        // section. With 4 course rows, position 4 is the paper title and position 5 shows paper
        // SKUs 0 and 1.
        if (paperCount > 0 && position < courseCount + paperCount && position >= courseCount) {
            int p = position - courseCount;
            //试卷-标题
            if (p == 0) {
                holder.divider.setVisibility(View.VISIBLE);
                holder.titleView.setText(context.getString(R.string.home_childtitle2));
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_monikaoshi), null, null, null);
            } else {
                //试卷-item
                holder.rowContainer.setVisibility(View.VISIBLE);
                holder.rightItem.setVisibility(View.INVISIBLE);
                int count = data.getPaperProduceSkuList().size();

                int a = 2 * (p - 1);
                ProductSkuModel data1 = data.getPaperProduceSkuList().get(a);
                holder.leftItem.setValue(data1);

                int b = a + 1;
                if (b < count) {
                    holder.rightItem.setVisibility(View.VISIBLE);
                    ProductSkuModel data2 = data.getPaperProduceSkuList().get(b);
                    holder.rightItem.setValue(data2);
                }
            }
        }

        return convertView;
    }

    /**
     * Replaces the whole data set and asks the list to redraw; passing null empties the list.
     */
    public void setListData(GetHomeProduceResultData data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

}
