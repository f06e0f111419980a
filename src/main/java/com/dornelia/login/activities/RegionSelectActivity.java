/*
 * Serves as the view for MainLoginPImpl. init wires up the list and the cancel button, hands the
 * search field to the presenter and asks it for all regions. The presenter answers through
 * setWorldCountry with the full list or setCountryPhones with another list, and both calls replace
 * the adapter data. A tapped RegionPhone is returned to the caller. setCurrentCountry belongs to
 * the view contract but is ignored here, and presenter.clear in onDestroy ends the presenter's
 * work.
 */
package com.dornelia.login.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.login.adapters.RegionPhoneAdapter;
import com.dornelia.login.databinding.ActivityAllRegionBinding;
import com.dornelia.login.interfaces.IMainLogin;
import com.dornelia.login.presenters.MainLoginPImpl;
import com.service.access.beans.WorldRegion;

import java.util.List;
import java.util.Locale;

/**
 * 国家/地区区号选择：列出 assets/regions.json 的地区，可搜索；点中的地区以 "country" 返回
 * （RESULT_OK），取消则直接关闭。
 */
public class RegionSelectActivity extends DefFullBackgroundKtActivity<ActivityAllRegionBinding>
        implements IMainLogin.IMainLoginView {
    private IMainLogin.IMainLoginPresenter presenter;
    private RegionPhoneAdapter adapter;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // 中国大陆用户看中文名，其他看英文名
        adapter = new RegionPhoneAdapter(Locale.getDefault().getCountry());
        adapter.setItemClick(phone -> {
            Intent data = new Intent();
            data.putExtra("country", phone);
            setResult(Activity.RESULT_OK, data);
            finish();
        });
        getVb().rvAllCountry.setLayoutManager(new LinearLayoutManager(this));
        getVb().rvAllCountry.setAdapter(adapter);
        getVb().tvCancel.setOnClickListener(v -> finish());

        // The presenter is created after the adapter, because its callbacks write straight into
        // the adapter.
        presenter = new MainLoginPImpl(this);
        presenter.setSearchEdt(getVb().etSearch);
        presenter.getAllCountry();
    }

    @Override
    protected void bindData() {

    }

    @Override
    public void setWorldCountry(WorldRegion region) {
        adapter.upPhoneData(region.getList());
    }

    @Override
    public void setCurrentCountry(WorldRegion.RegionPhone phone) {

    }

    @Override
    public void setCountryPhones(List<WorldRegion.RegionPhone> phones) {
        adapter.upPhoneData(phones);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.clear();
    }
}
