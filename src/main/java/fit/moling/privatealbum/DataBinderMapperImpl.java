package fit.moling.privatealbum;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BiFunction;

import fit.moling.privatealbum.databinding.AboutActivityBindingImpl;
import fit.moling.privatealbum.databinding.CreateAblumStep1FragmentBindingImpl;
import fit.moling.privatealbum.databinding.CreateAblumStep2FragmentBindingImpl;
import fit.moling.privatealbum.databinding.CreateAlbumActivityBindingImpl;
import fit.moling.privatealbum.databinding.CreateAlbumSuccessActivityBindingImpl;
import fit.moling.privatealbum.databinding.EntranceActivityBindingImpl;
import fit.moling.privatealbum.databinding.ImageItemBindingImpl;
import fit.moling.privatealbum.databinding.LoginActivityBindingImpl;
import fit.moling.privatealbum.databinding.LoginPasswordActivityBindingImpl;
import fit.moling.privatealbum.databinding.MainActivityBindingImpl;
import fit.moling.privatealbum.databinding.MineActivityBindingImpl;
import fit.moling.privatealbum.databinding.PayActivityBindingImpl;
import fit.moling.privatealbum.databinding.PermissionMgrActivityBindingImpl;
import fit.moling.privatealbum.databinding.PhoneLoginActivityBindingImpl;
import fit.moling.privatealbum.databinding.PrivacySettingsActivityBindingImpl;
import fit.moling.privatealbum.databinding.RegisterActivityBindingImpl;
import fit.moling.privatealbum.databinding.ResetAlbumPwd1ActivityBindingImpl;
import fit.moling.privatealbum.databinding.ResetAlbumPwd1pActivityBindingImpl;
import fit.moling.privatealbum.databinding.ResetAlbumPwd2ActivityBindingImpl;
import fit.moling.privatealbum.databinding.ResetAlbumPwdActivityBindingImpl;
import fit.moling.privatealbum.databinding.ResetPasswordActivityBindingImpl;
import fit.moling.privatealbum.databinding.SettingItemBindingImpl;
import fit.moling.privatealbum.databinding.SortPopupItemBindingImpl;
import fit.moling.privatealbum.databinding.TitleViewBindingImpl;
import fit.moling.privatealbum.databinding.VipGoodsItemBindingImpl;

/**
 * Maps each of the app's binding layouts to its binding class. A layout's root must carry the tag
 * "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<String> NAMES = new SparseArray<>();
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDERS = new SparseArray<>();
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    private static void add(int layoutId, String name, BiFunction<DataBindingComponent, View, ViewDataBinding> binder) {
        NAMES.put(layoutId, name);
        BINDERS.put(layoutId, binder);
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    static {
        add(R.layout.about_activity, "about_activity", AboutActivityBindingImpl::new);
        add(R.layout.create_ablum_step1_fragment, "create_ablum_step1_fragment", CreateAblumStep1FragmentBindingImpl::new);
        add(R.layout.create_ablum_step2_fragment, "create_ablum_step2_fragment", CreateAblumStep2FragmentBindingImpl::new);
        add(R.layout.create_album_activity, "create_album_activity", CreateAlbumActivityBindingImpl::new);
        add(R.layout.create_album_success_activity, "create_album_success_activity", CreateAlbumSuccessActivityBindingImpl::new);
        add(R.layout.entrance_activity, "entrance_activity", EntranceActivityBindingImpl::new);
        add(R.layout.image_item, "image_item", ImageItemBindingImpl::new);
        add(R.layout.login_activity, "login_activity", LoginActivityBindingImpl::new);
        add(R.layout.login_password_activity, "login_password_activity", LoginPasswordActivityBindingImpl::new);
        add(R.layout.main_activity, "main_activity", MainActivityBindingImpl::new);
        add(R.layout.mine_activity, "mine_activity", MineActivityBindingImpl::new);
        add(R.layout.pay_activity, "pay_activity", PayActivityBindingImpl::new);
        add(R.layout.permission_mgr_activity, "permission_mgr_activity", PermissionMgrActivityBindingImpl::new);
        add(R.layout.phone_login_activity, "phone_login_activity", PhoneLoginActivityBindingImpl::new);
        add(R.layout.privacy_settings_activity, "privacy_settings_activity", PrivacySettingsActivityBindingImpl::new);
        add(R.layout.register_activity, "register_activity", RegisterActivityBindingImpl::new);
        add(R.layout.reset_album_pwd_activity, "reset_album_pwd_activity", ResetAlbumPwdActivityBindingImpl::new);
        add(R.layout.reset_album_pwd1_activity, "reset_album_pwd1_activity", ResetAlbumPwd1ActivityBindingImpl::new);
        add(R.layout.reset_album_pwd1p_activity, "reset_album_pwd1p_activity", ResetAlbumPwd1pActivityBindingImpl::new);
        add(R.layout.reset_album_pwd2_activity, "reset_album_pwd2_activity", ResetAlbumPwd2ActivityBindingImpl::new);
        add(R.layout.reset_password_activity, "reset_password_activity", ResetPasswordActivityBindingImpl::new);
        add(R.layout.setting_item, "setting_item", SettingItemBindingImpl::new);
        add(R.layout.sort_popup_item, "sort_popup_item", SortPopupItemBindingImpl::new);
        add(R.layout.title_view, "title_view", TitleViewBindingImpl::new);
        add(R.layout.vip_goods_item, "vip_goods_item", VipGoodsItemBindingImpl::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = NAMES.get(layoutId);
        if (name == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        return BINDERS.get(layoutId).apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        switch (localId) {
            case BR._all: return "_all";
            case BR.item: return "item";
            case BR.selected: return "selected";
            case BR.title: return "title";
            case BR.visible: return "visible";
            case BR.viewModel: return "viewModel";
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new galbedex.lib.DataBinderMapperImpl());
        return result;
    }
}
