/*
 * Sends an edited profile to the remote service and, once it succeeds, copies the same fields into
 * the locally stored user before handing the request back to the view. On failure the view gets
 * null instead. The view is held weakly, so a pending call does not keep a closed screen alive,
 * and each callback checks that the view still exists before using it.
 */
package com.dornelia.login.presenters;

import com.dornelia.login.bean.User;
import com.dornelia.login.bean.UserInfo;
import com.dornelia.login.interfaces.IEditUser;
import com.dornelia.login.net.LoginConnection;
import com.dornelia.login.net.LoginDataUtil;
import com.service.access.interfaces.QueryCallBack;

import java.lang.ref.WeakReference;

import kotlin.Unit;

/**
 * 编辑用户信息
 */
public class EditUserPresenter implements IEditUser.IPresenter{

    private final WeakReference<IEditUser.IView> view;

    public EditUserPresenter(IEditUser.IView view) {
        this.view = new WeakReference<>(view);
    }

    @Override
    public void editNickName(UserInfo req) {
        LoginConnection.getInstance()
                .getSeaService()
                .updateUserInfo(req).enqueue(new QueryCallBack<User>() {
                    @Override
                    public void onSuccess(User response) {
                        // The local copy changes only after the server accepts the edit, and both
                        // sex and gender take the single gender value from the request.
                        LoginDataUtil.updateUser((user)->{
                            user.setNickName(req.getNickName());
                            user.setSex(req.getGender());
                            user.setGender(req.getGender());
                            user.setBirthday(req.getBirthday());
                            user.setHeadUrl(req.getHeadimgUrl());
                            // The updater is a Kotlin function type, so the Java lambda has to
                            // return Unit.INSTANCE.
                            return Unit.INSTANCE;
                        });
                        if (view.get() != null){
                            view.get().setEditInfo(req);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (view.get() != null){
                            // Passing null is how the view learns that the edit failed.
                            view.get().setEditInfo(null);
                        }
                    }
                });
    }
}
