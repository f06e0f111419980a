/*
 * The dialog uses the SlideDialog style. In onCreate it inflates its layout and pins the window to
 * the bottom at full width. The button list passed to the constructor is drawn by an inner
 * RecyclerView adapter, one row per entry showing its title. The listener field is read at click
 * time, so it can be set at any point before the user taps.
 */
package com.dornelia.mine.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornelia.mine.R;
import com.dornelia.mine.beans.DialogBtnData;
import com.dornelia.mine.databinding.BtnBottomDialogLayoutBinding;
import com.dornelia.mine.databinding.BtnsItemLayoutBinding;

import java.util.List;

/**
 * 从底部弹出的按钮列表。点一个按钮先关闭弹窗，再把按钮的位置交给监听。
 */
public class BottomDialog extends Dialog {

    /**
     * Held by reference, so the adapter's rows come straight from this list.
     */
    private final List<DialogBtnData> list;
    private OnItemClickListener onItemClickListener;

    public BottomDialog(@NonNull Context context, List<DialogBtnData> list) {
        super(context, R.style.SlideDialog);
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BtnBottomDialogLayoutBinding binding = BtnBottomDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // getWindow is nullable, hence the check. setLayout runs after setContentView so the
        // window spans the full width and wraps the height of its rows.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // This dialog never uses the layout's title, so hiding it leaves only the buttons.
        binding.tvBottomDialogTitle.setVisibility(View.GONE);
        binding.rcvBtnList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rcvBtnList.setAdapter(new BtnAdapter());
    }

    private class BtnAdapter extends RecyclerView.Adapter<BtnHolder> {

        @NonNull
        @Override
        public BtnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BtnHolder(BtnsItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BtnHolder holder, int position) {
            holder.binding.tvDialogBtn.setText(list.get(position).getTitle());
            holder.binding.tvDialogBtn.setOnClickListener(v -> {
                // Dismissal comes first, so the dialog closes even when no listener is set or the
                // listener throws.
                dismiss();
                if (onItemClickListener != null) {
                    // The position is read at click time, not captured at bind time, so it stays
                    // right if rows move. It can be RecyclerView.NO_POSITION (-1) for a row that
                    // is no longer bound. Callers map it back to a DialogBtnData through their own
                    // list.
                    onItemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private static class BtnHolder extends RecyclerView.ViewHolder {
        final BtnsItemLayoutBinding binding;

        BtnHolder(BtnsItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
