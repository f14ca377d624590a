/*
 * Backs one order list shown by OrderListFragment. Pages merge without duplicates and are counted
 * from 1, as in the other list adapters. getView picks each row's status text and action buttons
 * from the order's actual state. Taps on cancel, pay or delete record the order number in
 * checkedOrderId and open a confirm dialog whose OrderListConfirmListener calls back into the
 * fragment; a tap elsewhere on the row opens OrderDetailActivity. removeIndex and updateOrderState
 * let callers drop an order or change its state by order number.
 */
package com.hb.wmgct.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.common.android.util.ImageLoader2;
import com.hb.common.android.view.ListDataAdapter;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.order.OrderModel;
import com.hb.wmgct.ui.widget.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表项对应的数据适配器。
 */
public class OrderListAdapter extends ListDataAdapter<OrderModel> implements View.OnClickListener {
    /**
     * Serves as the dialog's host through getActivity and is reached by OrderListConfirmListener
     * to run the confirmed operation.
     */
    public OrderListFragment fragment;
    /** 当前获取的页码。 */
    private int                                 pageNumber = 1;

    /**
     * 新建订单列表项数据适配器实例。
     * @param context 用户界面上下文对象。
     * @param listType 这个Adapter使用的列表类型标识
     * @param fragment 订单列表
     */
    public OrderListAdapter(Context context, int listType,OrderListFragment fragment) {
        super(context);
        this.listType = listType;
        this.fragment = fragment;
    }
    /***
     * 列表类型标识
     */
    private int listType     = 0;

    @Override
    public void addDataToFooter(List<OrderModel> data) {
        // The list is created lazily before the first merge, because items can still be null.
        if(null == this.items) {
            this.items = new ArrayList<OrderModel>();
        }

        if(null != data) {
            for (OrderModel ft : data) {
                // indexOf relies on OrderModel equality, so orders already listed are not added
                // again.
                if(this.items.indexOf(ft) < 0) {
                    this.items.add(this.items.size(), ft);
                }
            }

            // No redraw happens for a null page.
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void addDataToHeader(List<OrderModel> data) {
        if(null == this.items) {
            this.items = new ArrayList<OrderModel>();
        }

        if(null != data) {
            // Backward iteration with insertion at 0 keeps the page order. Prepending [A, B] to
            // [C] yields [A, B, C].
            for(int i = data.size() - 1;i >= 0;i--) {
                //为防止出错，加入此处的条目必须全是新条目。
                OrderModel item = data.get(i);
                if(this.items.indexOf(item) < 0) {
                    this.items.add(0, data.get(i));
                }
            }

            this.notifyDataSetChanged();
        }
    }

    /**
     * 页码加1.
     */
    public void addPageNumber(){
        // Only increments the counter, for example from 2 to 3; loading is left to the caller.
        this.setPageNumber(this.getPageNumber() + 1);
    }

    @Override
    public void cleanData() {
        // The page goes back to 1 before the base class clears the rows.
        this.setPageNumber(1);
        super.cleanData();
    }

    /***
     * 显示订单操作的确认对话框。
     * @param action 操作类型：1取消，2付款，3删除
     * @param orderNo 订单号
     */
    private void showOperationDialog(int action, String orderNo) {
        // Every string starts empty, so an action outside 1 to 3 still shows a dialog, with blank
        // texts.
        String title = "";
        String content = "";
        String btnRightName = "";
        String btnLeftName = "";
        switch (action) {
            case 1:
                title = context.getResources().getString(R.string.dialog_order_cancel_title);
                content = context.getResources().getString(R.string.dialog_order_cancel_content);
                btnRightName = context.getResources().getString(R.string.dialog_order_cancel_title);
                btnLeftName = context.getResources().getString(R.string.dialog_order_cancel_btn_cancel);
                break;
            case 2:
                title = context.getResources().getString(R.string.dialog_order_pay_title);
                content = context.getResources().getString(R.string.dialog_order_pay_content);
                btnRightName = context.getResources().getString(R.string.dialog_order_pay_btn_confirm);
                btnLeftName = context.getResources().getString(R.string.dialog_order_pay_btn_cancel);
                break;
            case 3:
                title = context.getResources().getString(R.string.dialog_order_delete_title);
                content = context.getResources().getString(R.string.dialog_order_delete_content);
                btnRightName = context.getResources().getString(R.string.dialog_order_delete_title);
                btnLeftName = context.getResources().getString(R.string.dialog_order_delete_btn_cancel);
                break;
        }
        // The listener captures this adapter, the action and the order number, so the confirmed
        // operation targets the order that was tapped even if checkedOrderId changes later.
        DialogHelper.showConfirmDialog(fragment.getActivity(), title, content, btnLeftName, btnRightName, new OrderListConfirmListener(this, action, orderNo));
    }
    /**
     * Set in onClick before any dialog or detail screen opens. It holds the last valid order
     * tapped and starts as an empty string.
     */
    public String checkedOrderId = "";
    //当前所操作的订单ID
    public String currentCheckedOrderId(){
        return checkedOrderId;
    }
    /**
     * 获取当前请求服务器的页码。
     * @return 当前请求服务器的页码。
     */
    public int getPageNumber(){
        return this.pageNumber;
    }

    /***
     * 构造列表项
     * @param position 	当前列表项所处列表中位置索引值。
     * @param convertView 	当前列表项视图对象（有可能为空）。
     * @param parent    	当前列表项视图对象父视图控件，即列表对象。
     * @return 列表项视图。
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder = null;

        if(null == convertView) {
            // The rows are inflated without a parent, and all three buttons start invisible until
            // the status switch below decides which ones to show.
            convertView = this.inflater.inflate(R.layout.item_list_order_item, null);//为TextView等其他容器提供父载体

            holder = new OrderViewHolder();
            holder.orderNoView = (TextView)convertView.findViewById(R.id.item_order_list_order_no);
            holder.picView = (ImageView)convertView.findViewById(R.id.item_order_list_thumb);
            holder.titleView = (TextView)convertView.findViewById(R.id.item_order_list_title);
            holder.priceView = (TextView)convertView.findViewById(R.id.item_order_list_price);
            holder.countView = (TextView)convertView.findViewById(R.id.item_order_list_count);
            holder.totalPriceView = (TextView)convertView.findViewById(R.id.item_order_list_total_price);
            holder.countHintView = (TextView)convertView.findViewById(R.id.item_order_list_total_count);
            holder.statusView = (TextView)convertView.findViewById(R.id.item_order_list_status);
            holder.deleteView = (TextView)convertView.findViewById(R.id.item_order_list_delete);
            holder.cancelView = (TextView)convertView.findViewById(R.id.item_order_list_cancel);
            holder.payView = (Button)convertView.findViewById(R.id.item_order_list_pay);
            holder.operationLayout = (RelativeLayout)convertView.findViewById(R.id.item_order_list_relative_layout_operation);
            holder.deleteView.setVisibility(View.INVISIBLE);
            holder.cancelView.setVisibility(View.INVISIBLE);
            holder.payView.setVisibility(View.INVISIBLE);

            // The three buttons and the row share this adapter as listener, and each carries the
            // same holder tag. onClick can then find the row position whichever view was tapped,
            // and tells the views apart by id.
            holder.deleteView.setOnClickListener(this);
            holder.cancelView.setOnClickListener(this);
            holder.payView.setOnClickListener(this);
            convertView.setOnClickListener(this);
            convertView.setTag(holder);
            holder.payView.setTag(holder);
            holder.deleteView.setTag(holder);
            holder.cancelView.setTag(holder);
        }
        else {
            holder = (OrderViewHolder)convertView.getTag();
        }

        OrderModel item = this.getItem(position);
        if(null == item)
        {
            item = new OrderModel();
        }

        // Re-stored on each bind because a recycled row may now show a different order.
        holder.position = position;
        holder.orderNoView.setText(item.getOrderNo());

        //根据订单状态来设置操作行的操作按钮
        String statusStr = "";
        // Each case sets all three buttons and the operation row, because a recycled row may still
        // hold the previous order's visibility. State 1 shows cancel, pay and the operation row.
        // States 2 to 4 make delete visible and hide the operation row, and any other state hides
        // everything.
        switch (item.getOrderActualState()) {
            case 1:
                //隐藏删除按钮，显示取消和付款按钮
                holder.cancelView.setVisibility(View.VISIBLE);
                holder.payView.setVisibility(View.VISIBLE);
                holder.deleteView.setVisibility(View.INVISIBLE);
                statusStr = context.getResources().getString(R.string.order_unpay);
                holder.operationLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                //隐藏取消和付款按钮，显示删除按钮
                holder.cancelView.setVisibility(View.INVISIBLE);
                holder.payView.setVisibility(View.INVISIBLE);
                holder.deleteView.setVisibility(View.VISIBLE);
                statusStr = context.getResources().getString(R.string.order_finish);
                holder.operationLayout.setVisibility(View.GONE);
                break;
            case 3:
                //隐藏取消和付款按钮，显示删除按钮
                holder.cancelView.setVisibility(View.INVISIBLE);
                holder.payView.setVisibility(View.INVISIBLE);
                holder.deleteView.setVisibility(View.VISIBLE);
                statusStr = context.getResources().getString(R.string.order_canceled);
                holder.operationLayout.setVisibility(View.GONE);
                break;
            case 4:
                //隐藏取消和付款按钮，显示删除按钮
                holder.cancelView.setVisibility(View.INVISIBLE);
                holder.payView.setVisibility(View.INVISIBLE);
                holder.deleteView.setVisibility(View.VISIBLE);
                statusStr = context.getResources().getString(R.string.order_unconfirmed);
                holder.operationLayout.setVisibility(View.GONE);
                break;
            default:
                //隐藏所有按钮
                holder.cancelView.setVisibility(View.INVISIBLE);
                holder.payView.setVisibility(View.INVISIBLE);
                holder.deleteView.setVisibility(View.INVISIBLE);
                statusStr = context.getResources().getString(R.string.order2);
                holder.operationLayout.setVisibility(View.GONE);
                break;
        }
        holder.statusView.setText(statusStr);
        String skuCount = "";
        // Only the first SKU is shown. With no SKU, the placeholder image and an empty title are
        // set explicitly so a recycled row does not keep the old product.
        if (null != item.getProduceSkuList() && !item.getProduceSkuList().isEmpty()) {
            ImageLoader2.displayImage(item.getProduceSkuList().get(0).getProduceSkuPicPath(), holder.picView, R.drawable.product_default);
            holder.titleView.setText(item.getProduceSkuList().get(0).getProduceSkuTitle());
            skuCount = String.valueOf(item.getProduceSkuList().get(0).getProduceSkuCount());
        }
        else {
            holder.picView.setImageResource(R.drawable.product_default);
            holder.titleView.setText("");
        }
        // skuCount stays "" when there are no SKUs, so the count and the hint show no number.
        holder.countView.setText(skuCount);
        holder.priceView.setText(String.valueOf(item.getOrderPrice()));
        holder.countHintView.setText(context.getResources().getString(R.string.pre_total) + skuCount + context.getResources().getString(R.string.after_total));
        holder.totalPriceView.setText(String.valueOf(item.getOrderPrice()));

        return convertView;
    }

    @Override
    public void onClick(View v) {
       // Every listened view carries the holder as its tag, and the tag leads to the row position.
       Object obj = v.getTag();
        if(null != obj) {
                int position = ((OrderViewHolder)obj).position;
                OrderModel item = this.getItem(position);
                // Rows whose item is missing or has a null or empty order number are ignored, and
                // checkedOrderId is left unchanged.
                if(item == null || item.getOrderNo() == null || item.getOrderNo().equals("")){
                    return;
                }
                checkedOrderId = item.getOrderNo();
                // Button ids map to actions 1 (cancel), 2 (pay) and 3 (delete). A tap on the row
                // itself falls to default and opens the detail screen for this order number.
                switch (v.getId()){
                    case R.id.item_order_list_cancel:
                        //弹出确认框后再进行处理
                        showOperationDialog(1,item.getOrderNo());
                        break;
                    case R.id.item_order_list_pay:
                        showOperationDialog(2,item.getOrderNo());
                        break;
                    case R.id.item_order_list_delete:
                        showOperationDialog(3,item.getOrderNo());
                        break;
                    default:
                        Intent intent = new Intent(this.context, OrderDetailActivity.class);
                        intent.putExtra(OrderDetailActivity.ORDER_ID, item.getOrderNo());
                        context.startActivity(intent);


                        break;
                }
            }
    }

    public void removeIndex(String orderId) {
        // Returns at once for a null or empty id or an empty list.
        if (orderId == null || orderId.equals("") || getData().size() == 0) {
            return;
        }
        // Removes only the first item whose order number equals orderId, then redraws; an id that
        // is not found changes nothing.
        for (int i = 0; i < getData().size(); i++) {
            OrderModel code = getData().get(i);
            if (code.getOrderNo().equals(orderId)) {
                // The loop breaks right after removing, so the shifted indices are never walked.
                getData().remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }
    /**
     * 设置当前页码。
     * @param pageNumber 当前页码。
     */
    public synchronized void setPageNumber(int pageNumber){
        // Synchronized setter; getPageNumber reads without locking.
        this.pageNumber = pageNumber;
    }
    /**
     * 更新订单状态
     * @param orderNo 订单号
     */
    public void updateOrderState(String orderNo){
        // Uses the same early return as removeIndex for a null or empty number or an empty list.
        if (orderNo == null || orderNo.equals("") || getData().size() == 0) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            OrderModel code = getData().get(i);
            if (code.getOrderNo().equals(orderNo)) {
                // Sets state 4 on the first order with this number and redraws. Later duplicates
                // are not touched because of the break.
                getData().get(i).setOrderState(4);
                notifyDataSetChanged();
                break;
            }
        }
    }
}
