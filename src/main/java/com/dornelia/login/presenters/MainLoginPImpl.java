/*
 * Loads the country for the current locale and the full list of country dialing codes on worker
 * threads, then passes the results to the view on the main thread. It also filters that list as
 * the user types in a search box. Each Runnable stores its result in a field and posts a message
 * number to the main-looper Handler. The Handler either shows a toast on failure or passes the
 * stored field to the weakly held view. Searching depends on getAllCountry having succeeded,
 * because filtering reads worldRegion; clear drops both results and clears the model.
 */
package com.dornelia.login.presenters;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.common.script.utils.ApplicationUtil;
import com.common.script.utils.CheckUtil;
import com.common.script.utils.ResUtil;
import com.common.script.utils.ThreadManager;
import com.dornelia.login.R;
import com.dornelia.login.interfaces.IMainLogin;
import com.dornelia.login.modles.MainLoginModel;
import com.service.access.beans.WorldRegion;
import com.service.access.interfaces.DataCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MainLoginPImpl implements IMainLogin.IMainLoginPresenter {

    /**
     * The presenter creates this model in its constructor and clears it in clear.
     */
    private final IMainLogin.IMainLoginModel loginModel;
    private final WeakReference<IMainLogin.IMainLoginView> loginView;
    private WorldRegion.RegionPhone regionPhone;
    private WorldRegion worldRegion;
    private String currentCountry;
    private List<WorldRegion.RegionPhone> regionPhones;

    /**
     * Codes 1 and 2 deliver the fields written by the callbacks. Codes -1 and -2 show a toast
     * through the application context, which needs no view, so the toast appears even after the
     * view is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case -1:
                    // get current country info error
                    Toast.makeText(ApplicationUtil.getInstance().getContext(), ResUtil.getString(R.string.login_prompt_prefix_fail), Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    // get countrys error
                    Toast.makeText(ApplicationUtil.getInstance().getContext(), ResUtil.getString(R.string.login_prompt_list_fail), Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    // get current country info success
                    if (loginView.get() != null){
                        loginView.get().setCurrentCountry(regionPhone);
                    }
                    break;
                case 2:
                    // get countrys success
                    if (loginView.get() != null){
                        loginView.get().setWorldCountry(worldRegion);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * currentCountry is read when the task runs, so a second getCurrentCountry call made before it
     * runs changes which country is looked up.
     */
    private final Runnable countryPhoneRunnable = new Runnable() {
        @Override
        public void run() {
            loginModel.getCurrentCountry(currentCountry, new DataCallBack<WorldRegion.RegionPhone>() {
                @Override
                public void onSuccess(WorldRegion.RegionPhone response) {
                    // The field is written before the message is posted, so the Handler finds the
                    // new value when it handles code 1.
                    regionPhone = response;
                    handler.sendEmptyMessage(1);
                }

                @Override
                public void onFailed(int code, String message) {
                    handler.sendEmptyMessage(-1);
                }
            });
        }
    };

    private final Runnable worldRunnable = new Runnable() {
        @Override
        public void run() {
            loginModel.getAllCountry(new DataCallBack<WorldRegion>() {
                @Override
                public void onSuccess(WorldRegion response) {
                    worldRegion = response;
                    handler.sendEmptyMessage(2);
                }

                @Override
                public void onFailed(int code, String message) {
                    handler.sendEmptyMessage(-2);
                }
            });
        }
    };

    public MainLoginPImpl(IMainLogin.IMainLoginView loginView) {
        this.loginView = new WeakReference<>(loginView);
        loginModel = new MainLoginModel();
    }

    @Override
    public void getCurrentCountry(String currentCountry) {
        // toLowerCase is called directly on the argument, so a null country throws here before any
        // task is queued.
        this.currentCountry = currentCountry.toLowerCase();
        ThreadManager.getInstance().addTask(countryPhoneRunnable);
    }

    @Override
    public void getAllCountry() {
        ThreadManager.getInstance().addTask(worldRunnable);
    }

    @Override
    public boolean checkPhoneNumber(String countryCode, String mobileNumber) {
        return CheckUtil.checkPhoneNumber(countryCode, mobileNumber);
    }

    @Override
    public void setSearchEdt(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the search box restores the full list.
                if (TextUtils.isEmpty(s)){
                    loadAllPhones();
                }else {
                    resetViewPhones(s.toString().toLowerCase());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * This does nothing until the country list has loaded, or after clear has dropped it.
     */
    private void loadAllPhones(){
        if (worldRegion != null && loginView.get() != null){
            loginView.get().setCountryPhones(worldRegion.getList());
        }
    }

    /**
     * showStr arrives lowercased; shortC and en are lowercased before matching, while tel and
     * countryName are matched as they are. For example, "chi" matches an entry whose en is
     * "China", and "86" matches any tel containing "86". If nothing matches, the full list is
     * shown instead of an empty one.
     */
    private void resetViewPhones(String showStr){
        if (worldRegion == null){
            return;
        }
        if (regionPhones == null){
            // One list is reused across keystrokes, and the view receives that same list instance
            // each time.
            regionPhones = new ArrayList<>();
        }
        regionPhones.clear();
        for (int i = 0; i < worldRegion.getList().size(); i++) {
            WorldRegion.RegionPhone phoneItem = worldRegion.getList().get(i);
            if (phoneItem.getTel().contains(showStr)
                    || phoneItem.getShortC().toLowerCase().contains(showStr)
                    || phoneItem.getEn().toLowerCase().contains(showStr)
                    || phoneItem.getCountryName().contains(showStr)){
                regionPhones.add(phoneItem);
            }
        }
        if (regionPhones.isEmpty()){
            loadAllPhones();
        }else if (loginView.get() != null){
            loginView.get().setCountryPhones(regionPhones);
        }
    }

    @Override
    public void clear() {
        // After this, typing in the search box shows nothing new until the list is loaded again,
        // because both list methods return early when worldRegion is null.
        regionPhone = null;
        worldRegion = null;
        loginModel.clear();
    }
}
