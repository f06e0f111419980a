/*
 * Shows a paged list of collected game records in a RecyclerView, choosing between a text row and
 * a row with an image. Records arrive through upData, which either replaces the list or appends a
 * page. Before a row is built, getItemViewType rewrites the record's node data: it pulls the first
 * image address out of read-node HTML and turns a select-node answer into a sentence, and the
 * holders then display that rewritten data. Long-pressing a manually collected row opens the
 * room's collect popup, which can toggle the row's highlight or remove it. A tap forwards the
 * record to the click callback.
 */
package com.plugin.game.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.DateUtil;
import com.common.script.utils.ImageLoad;
import com.plugin.game.R;
import com.plugin.game.adapters.holders.CollectBaseHolder;
import com.plugin.game.beans.GameCollectBean;
import com.plugin.game.beans.node.NodeItem;
import com.plugin.game.databinding.DialogCollectImageItemBinding;
import com.plugin.game.databinding.DialogCollectItemBinding;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.util.HtmlResetUtil;
import com.simple.log.SLog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Describe: 游戏收藏选项适配器
 */

public class CollectAdapter extends RecyclerView.Adapter<CollectBaseHolder<?>> {
    /**
     * Receives tapped records; when it is null, taps do nothing.
     */
    private final OnCollectItemClick itemClick;

    /**
     * Held by reference: the first list passed to upData becomes this list and later pages are
     * added into it, so it must support addAll.
     */
    public List<GameCollectBean.RowsBean> items;

    /**
     * Picks which room's cache supplies the collect manager for the long-press popup.
     */
    private final String roomId;

    public CollectAdapter(String roomId, OnCollectItemClick itemClick) {
        this.itemClick = itemClick;
        this.roomId = roomId;
    }

    /**
     * Replaces the list and redraws everything on the first load or when isRefresh is true;
     * otherwise it appends the page and reports only the new range. With 10 rows held and a page
     * of 5, the list grows to 15 and rows 10 to 14 are reported as inserted.
     */
    public void upData(boolean isRefresh, List<GameCollectBean.RowsBean> items) {
        if (this.items == null || isRefresh) {
            this.items = items;
            notifyDataSetChanged();
        } else {
            this.items.addAll(items);
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        }
    }

    @NonNull
    @Override
    public CollectBaseHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is the text row and any other value is the image row; getItemViewType only
        // returns 0 or 1.
        if (viewType == 0) {
            return new MyViewHolder(DialogCollectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new MyViewImageHolder(DialogCollectImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CollectBaseHolder holder, int position) {
        // Each holder fills itself from the record, whose node data getItemViewType has already
        // rewritten for this position.
        holder.setItemData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Besides choosing a type, this changes the record, and RecyclerView calls it before creating
     * or binding the row, so the holders see the rewritten image address and HTML. The image
     * address is derived from the HTML, and the select HTML from the title and answer, so repeated
     * calls give the same result.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        if (items.get(position).getRecord().getDetail().getType().equals(ItemType.Key.READ)) {
            String html = items.get(position).getRecord().getDetail().getNodeData().getHtml();
            String regEx_img = "<img[^>]+>";//图片链接地址
            Pattern p_image = Pattern.compile(regEx_img);
            Matcher m_image = p_image.matcher(html == null ? "" : html);
            int num = 0;
            // Every img tag is matched, but num keeps only the first. The address is the text
            // between the first pair of double quotes in that tag, so <img src="a.png"> splits
            // into <img src=, a.png and > and yields a.png.
            while (m_image.find()) {
                String str = m_image.group();
                if (num == 0) {
                    num++;
                    items.get(position).getRecord().getDetail().getNodeData().setImageSrc(str.split("\"")[1]);
                }
            }
        }
        if (items.get(position).getRecord().getDetail().getType().equals(ItemType.Key.SELECT)) {
            String title = items.get(position).getRecord().getDetail().getNodeData().getTitle();
            String value = (String) items.get(position).getRecord().getValue();
            List<NodeItem> selects = items.get(position).getRecord().getDetail().getNodeData().getItems();
            // Keeps the options whose id equals the recorded answer and joins their names with
            // commas. For example, title Q, answer 2 and options 1:A and 2:B give Q, then the
            // fixed phrase, then B. The recorded value must be a String for the cast above.
            List<NodeItem> collect = selects.stream()
                    .filter(s -> s.getId().equals(value))
                    .collect(Collectors.toList());
            SLog.d("=====", "getItemViewType: " + collect);
            StringBuilder selectedItem = new StringBuilder();
            for (int i = 0; i < collect.size(); i++) {
                selectedItem.append(collect.get(i).getName());
                if (i != collect.size() - 1) {
                    selectedItem.append(",");
                }
            }
            String fullText = title + "你选择了" + selectedItem.toString();
            items.get(position).getRecord().getDetail().getNodeData().setHtml(fullText);
        }
        // Any record with a non-empty image address gets the image row, whether the address was
        // set just above or was already present.
        if (!TextUtils.isEmpty(items.get(position).getRecord().getDetail().getNodeData().getImageSrc())) {
            viewType = 1;
        }
        return viewType;
    }

    public class MyViewHolder extends CollectBaseHolder<DialogCollectItemBinding> {

        public MyViewHolder(DialogCollectItemBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void setItemData(GameCollectBean.RowsBean item) {
            String parseHtml = HtmlResetUtil.replaceParams(item.getRecord());
            // replaceParams builds the text from the whole record, but it is only shown when the
            // node's HTML is present; otherwise the row shows empty text.
            String content;
            if (item.getRecord().getDetail().getNodeData().getHtml() == null) {
                content = "";
            } else {
                content = parseHtml;
            }
            // Tags are removed non-greedily, then all whitespace, then &nbsp;, so "<p>a
            // b</p>&nbsp;" becomes "ab".
            String conversionHtml = content.replaceAll("\\<.*?\\>", "")
                    .replaceAll("\\s+", "")
                    .replaceAll("&nbsp;", "");
            viewBinding.tvContent.setText(conversionHtml);
            // The phase name is written only when a phase setting is present.
            if (item.getRecord().getPhaseGlobalSetting() != null) {
                viewBinding.tvLeftContent.setText(item.getRecord().getPhaseGlobalSetting().getName());
            }
            // Long text is cut at three lines with a trailing ellipsis.
            viewBinding.tvContent.setEllipsize(TextUtils.TruncateAt.END);
            viewBinding.tvContent.setMaxLines(3);
            viewBinding.tvRightContent.setText(DateUtil.isoToTime(item.getCreatetime()));
            // Manually collected records get a pale background and a long-press popup;
            // automatically collected ones get a warmer background and no long-press.
            if (!item.getRecord().getDetail().isAutoCollect()) {
                viewBinding.layoutCollectItem.setBackgroundColor(Color.parseColor("#FBFBFB"));
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        CacheData.getManager(roomId).getCollectManager()
                                .showPop(v, item, false, (status, remove) -> {
                                    if (remove) {
                                        removeItem(item);
                                    } else {
                                        itemView.setBackgroundResource(status ?
                                                R.drawable.bg_game_content_long_click_item :
                                                R.drawable.bg_game_content_item);
                                    }
                                });
                        return true;
                    }
                });
            } else {
                viewBinding.layoutCollectItem.setBackgroundColor(Color.parseColor("#FFFCF6"));
                // Clearing the listener matters because holders are recycled; a listener set for
                // an earlier manual record would otherwise stay on this row.
                itemView.setOnLongClickListener(null);
            }
            // Tapping works for both kinds of record.
            itemView.setOnClickListener(view -> {
                openCollectDetail(itemView.getContext(), item);
            });
        }
    }

    /**
     * Binds like the text row, and also loads the image address that getItemViewType found. It has
     * no three-line limit.
     */
    public class MyViewImageHolder extends CollectBaseHolder<DialogCollectImageItemBinding> {
        public MyViewImageHolder(DialogCollectImageItemBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void setItemData(GameCollectBean.RowsBean item) {
            String parseHtml = HtmlResetUtil.replaceParams(item.getRecord());
            String conversionHtml = parseHtml.replaceAll("\\<.*?\\>", "")
                    .replaceAll("\\s+", "")
                    .replaceAll("&nbsp;", "");
            viewBinding.tvContent.setText(conversionHtml);
            if (item.getRecord().getPhaseGlobalSetting() != null) {
                viewBinding.tvLeftContent.setText(item.getRecord().getPhaseGlobalSetting().getName());
            }
            viewBinding.tvRightContent.setText(DateUtil.isoToTime(item.getCreatetime()));
            // For read nodes, this address comes from the first img tag in the HTML.
            ImageLoad.loadImage(viewBinding.ivCollectImage, item.getRecord().getDetail().getNodeData().getImageSrc());
            if (!item.getRecord().getDetail().isAutoCollect()) {
                viewBinding.layoutCollectImageItem.setBackgroundColor(Color.parseColor("#FBFBFB"));
                itemView.setOnLongClickListener(view -> {
                    CacheData.getManager(roomId).getCollectManager()
                            .showPop(view, item, false, (status, remove) -> {
                                if (remove) {
                                    removeItem(item);
                                } else {
                                    itemView.setBackgroundResource(status ?
                                            R.drawable.bg_game_content_long_click_item :
                                            R.drawable.bg_game_content_item);
                                }
                            });
                    return true;
                });
            } else {
                viewBinding.layoutCollectImageItem.setBackgroundColor(Color.parseColor("#FFFCF6"));
                itemView.setOnLongClickListener(null);
            }
            itemView.setOnClickListener(view -> openCollectDetail(itemView.getContext(), item));
        }
    }

    /**
     * The context is not used. The record goes to the callback if one was given.
     */
    private void openCollectDetail(Context context, GameCollectBean.RowsBean item) {
        if (itemClick != null) {
            itemClick.onItem(item);
        }
    }

    /**
     * The index is looked up before removing so the removal animation targets the row that held
     * the record; remove(Object) drops the first equal element.
     */
    private void removeItem(GameCollectBean.RowsBean item) {
        int index = items.indexOf(item);
        items.remove(item);
        notifyItemRemoved(index);
    }

    /**
     * Implemented by the host to act on a tapped record.
     */
    public interface OnCollectItemClick {
        void onItem(GameCollectBean.RowsBean item);
    }
}
