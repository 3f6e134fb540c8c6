/*
 * Shows a user's profile, taken from a UserBean in the starting intent, and lets its fields be
 * edited from this screen. Name, birthday and sex changes each clear the shared params map, put in
 * only their own keys, update the text on screen and call presenter.editUserInfo(), which reads
 * the map back through getParamsMap() and sends it. On success finishData shows a snackbar and
 * posts an empty UserBean on the EventBus. Name and email are edited in child screens whose
 * results come back through onActivityResult, while sex and birthday use dialogs here. A new
 * avatar, from the camera or the gallery, is shown at once and handed to UploadService rather than
 * to the presenter.
 */
package com.lorvevel.heyni.main.me.edit;

import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.activity.BaseMvpActivity;
import com.lorvevel.heyni.entity.ImageItem;
import com.lorvevel.heyni.entity.IsOk;
import com.lorvevel.heyni.entity.UserBean;
import com.lorvevel.heyni.entity.event.SetSexEvent;
import com.lorvevel.heyni.service.UploadService;
import com.lorvevel.heyni.utils.GlideUtil;
import com.lorvevel.heyni.widget.dialog.BaseListDialog;
import com.lorvevel.heyni.widget.dialog.BaseNiceDialog;
import com.lorvevel.heyni.widget.dialog.NiceDialog;
import com.lorvevel.heyni.widget.dialog.ViewConvertListener;
import com.lorvevel.heyni.widget.dialog.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditUserInfoActivity extends BaseMvpActivity<EditUserInfoView, EditUserInfoPresenter> implements
        EditUserInfoView {
    /**
     * Request codes that onActivityResult uses to tell apart the four screens started for a
     * result, so they must stay distinct from each other.
     */
    private final static int REQUEST_NAME = 144;
    private final static int REQUEST_EMAIL = 145;
    private final static int GALLERY_REQUEST_CODE = 153;
    private final static int REQUEST_CAMERA = 769;
    /**
     * Intent extra key under which startSelf stores the UserBean and initLogic reads it back.
     */
    private static final String EXTRA_USER_BEAN = "USER_BEAN";
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_sex)
    TextView userSex;
    @BindView(R.id.user_date)
    TextView userDate;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_location)
    TextView userLocation;
    @BindView(R.id.user_email)
    TextView userEmail;
    @BindView(R.id.root_view)
    View rootView;
    /**
     * Request body for the next profile edit. Each edit that goes through the presenter clears it
     * and fills only its own keys, so one request carries one kind of change, and it must be
     * filled before editUserInfo() is called.
     */
    private Map<String, String> params = new HashMap<>();
    private UserBean userBean;
    /**
     * Target file of the pending camera capture, set by useCamera and read when REQUEST_CAMERA
     * returns.
     */
    private File file;
    /**
     * Sex code as a string, "1", "2" or "3" from the buttons, or the stored code, that the sex
     * dialog's OK button sends.
     */
    private String selectSex;
    DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // DatePicker months start at 0, hence month + 1, so month 11 is shown and sent as 12;
            // months and days get no leading zero, so the third day is "3", not "03".
            userDate.setText(year + "-" + (month + 1) + "-" + day);
            // Clearing first keeps keys from an earlier edit out of this request, which then holds
            // only birthday.
            params.clear();
            params.put("birthday", year + "-" + (month + 1) + "-" + day);
            presenter.editUserInfo();
        }
    };

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    /**
     * Opens this screen; the bean travels as a parcelable extra, which initLogic reads with
     * getParcelableExtra.
     */
    public static void startSelf(Context context, UserBean userBean) {
        Intent intent = new Intent(context, EditUserInfoActivity.class);
        intent.putExtra(EXTRA_USER_BEAN, userBean);
        context.startActivity(intent);
    }

    @Override
    public void finishData(IsOk outData) {
        showSnackbar(getString(R.string.modify_success), rootView);
        // A new, empty UserBean is posted after every successful edit, whichever field changed; it
        // carries none of the edited values.
        EventBus.getDefault().post(new UserBean());
    }

    @Override
    public Map<String, String> getParamsMap() {
        // Returns the live map rather than a copy, so the presenter sends whatever the most recent
        // edit put in it.
        return params;
    }

    @Override
    public EditUserInfoPresenter initPresenter() {
        return new EditUserInfoPresenter(this, this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.aty_edit_userinfo);
    }

    @Override
    public void initRefPush() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initLogic() {
        // Without the extra, userBean stays null and the views keep the text they have from the
        // layout.
        userBean = getIntent().getParcelableExtra(EXTRA_USER_BEAN);
        if (userBean != null) {
            // The name is shown last name first, then a space, then the first name; the name
            // result handler uses the same order.
            userName.setText(String.format("%s %s", userBean.last_name, userBean.first_name));
            userSex.setText(userBean.sex_text);
            userDate.setText(userBean.birthday);
            userPhone.setText(userBean.mobile);
            userLocation.setText(userBean.country);
            userEmail.setText(userBean.email);
            GlideUtil.getInstance().loadCircleImageHeader(getApplicationContext(), userAvatar, userBean.logo);
        }
    }

    @OnClick({R.id.user_avatar, R.id.user_name_layout, R.id.user_sex_layout, R.id.user_date_layout, R.id
            .user_email_layout, R.id.user_location,
            R.id.user_phone, R.id.icon_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.user_avatar:
                // The chosen entry is matched back by its text in onSelect, so these two strings
                // are what decide between camera and gallery.
                String[] datas =
                        {getString(R.string.take_picture), getString(R.string.gallery)};
                BaseListDialog listDialog = new BaseListDialog();
                listDialog.setDataList(Arrays.asList(datas));
                listDialog.show(getSupportFragmentManager(), "di");
                listDialog.setSelectListener(new BaseListDialog.OnListSelectListener() {
                    @Override
                    public void onSelect(String str, int position) {
                        if (TextUtils.equals(getString(R.string.take_picture), str)) {
                            useCamera();
                        } else if (TextUtils.equals(getString(R.string.gallery), str)) {
                            // Gallery pick limited to JPEG images; the chosen Uri comes back in
                            // onActivityResult under GALLERY_REQUEST_CODE.
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media
                                            .EXTERNAL_CONTENT_URI,
                                    "image/jpeg");
                            startActivityForResult(intent, GALLERY_REQUEST_CODE);
                        }
                    }
                });
                break;
            case R.id.user_name_layout:
                // The child screen returns firstName and lastName extras under REQUEST_NAME.
                ModifyNameActivity.start(this, userBean.first_name, userBean.last_name, REQUEST_NAME);//修改名字
                break;
            case R.id.user_sex_layout:
                showDialog();
                break;
            case R.id.user_date_layout:
                // The picker opens on today's date rather than the stored birthday, and the chosen
                // date goes to listener.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(this,
                        R.style.FullScreenDialog, listener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.user_phone:
                break;
            case R.id.user_location:
                break;
            case R.id.user_email_layout:
                // The email screen sends the new address itself, so its result only refreshes the
                // label here.
                ModifyEmailActivity.start(this, userBean.email, REQUEST_EMAIL);
                break;
        }
    }

    /**
     * Shows a bottom sheet with three sex choices. userBean.sex follows each checked button right
     * away, while only OK sends the change, updates the label and posts a SetSexEvent; Cancel just
     * dismisses.
     */
    public void showDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_select_sex)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RadioGroup group = (RadioGroup) holder.getView(R.id.radio_group_sex);
                        RadioButton radioFree = (RadioButton) holder.getView(R.id.rb_sex_free);
                        RadioButton radioMan = (RadioButton) holder.getView(R.id.rb_sex_man);
                        RadioButton radioWoman = (RadioButton) holder.getView(R.id.rb_sex_woman);
                        // Preselects the stored code, which OK sends unless another is picked. Any
                        // code outside 1 to 3 leaves every button unchecked.
                        if (userBean != null) {
                            selectSex = String.valueOf(userBean.sex);
                            switch (userBean.sex) {
                                case 1:
                                    radioMan.setChecked(true);
                                    break;
                                case 2:
                                    radioWoman.setChecked(true);
                                    break;
                                case 3:
                                    radioFree.setChecked(true);
                                    break;
                            }
                        }
                        // Maps each button to its code, man 1, woman 2, free 3, matching the codes
                        // used for the preselection above.
                        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup,
                                                         int checkedId) {
                                switch (checkedId) {
                                    case R.id.rb_sex_free:
                                        selectSex = "3";
                                        userBean.sex = 3;
                                        break;
                                    case R.id.rb_sex_man:
                                        selectSex = "1";
                                        userBean.sex = 1;
                                        break;
                                    case R.id.rb_sex_woman:
                                        selectSex = "2";
                                        userBean.sex = 2;
                                        break;
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.base_dialog_ok, new
                                View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // The request carries only the sex key. The label follows
                                        // the code: "1" shows man, "2" woman, and anything else,
                                        // including a preselected code outside 1 to 3, shows
                                        // other.
                                        params.clear();
                                        params.put("sex", selectSex);
                                        if (TextUtils.equals("1", selectSex))
                                            userSex.setText(R.string.sex_man);
                                        else if (TextUtils.equals("2", selectSex)) {
                                            userSex.setText(R.string.sex_woman);
                                        } else
                                            userSex.setText(R.string.other);
                                        // Posted before the request is made, so subscribers get
                                        // the new code whatever the request's outcome.
                                        EventBus.getDefault().post(new SetSexEvent(selectSex));
                                        presenter.editUserInfo();
                                    }
                                });
                        holder.setOnClickListener(R.id.base_dialog_cancel, new
                                View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * The camera's file outlives a recreation of this screen while the camera app is in front.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // File is Serializable, so it goes into the bundle as is; null is stored when no capture
        // has been started.
        outState.putSerializable("file", file);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Puts back the capture target so the REQUEST_CAMERA branch can read it after a
        // recreation.
        file = (File) savedInstanceState.getSerializable("file");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code, so cancelling a child
        // screen changes nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NAME:
                    // These keys must match the extras ModifyNameActivity puts in its result.
                    String first_name = data.getStringExtra("firstName");
                    String last_name = data.getStringExtra("lastName");
                    // Updates the local bean too, so reopening the name screen starts from the new
                    // values.
                    userBean.first_name = first_name;
                    userBean.last_name = last_name;
                    params.clear();
                    params.put("first_name", first_name);
                    params.put("last_name", last_name);
                    userName.setText(last_name + " " + first_name);
                    presenter.editUserInfo();
                    break;
                case REQUEST_EMAIL:
                    // Only the label changes here; params and userBean are left as they were.
                    String email = data.getStringExtra(ModifyEmailActivity.KEY_EMAIL);
                    userEmail.setText(email);
                    break;
                case GALLERY_REQUEST_CODE:
                    // Any exception while resolving, loading or starting the upload is printed and
                    // otherwise swallowed.
                    try {
                        Uri selectedImage = data.getData(); // 获取系统返回的照片的Uri
                        if (selectedImage != null) {
                            // Turns the content Uri into a file path for Glide and the upload; the
                            // path may be null, as getRealFilePath explains, and it is passed on
                            // as it is.
                            String filePath = getRealFilePath(context, selectedImage);
                            GlideUtil.getInstance().loadCircleImageHeader(getApplicationContext(), userAvatar, filePath);//设置图片
                            uploadImage(filePath);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUEST_CAMERA:
                    // The camera app has written the photo into the file chosen in useCamera,
                    // through the FileProvider Uri given as EXTRA_OUTPUT.
                    GlideUtil.getInstance().loadCircleImageHeader(getApplicationContext(), userAvatar, file
                            .getAbsolutePath());
                    // Builds the same one-item upload request as uploadImage, with identical
                    // extras, for the captured file.
                    ImageItem item = new ImageItem();
                    item.path = file.getAbsolutePath();
                    ArrayList<ImageItem> photos = new ArrayList<>();
                    photos.add(item);
                    Intent intent = new Intent(context, UploadService.class);
                    intent.putExtra("upload", "uploadPic");
                    intent.putExtra("orderId", "");
                    intent.putExtra("selImageList", photos);
                    intent.putExtra("object", "order");
                    intent.putExtra("isInspect", "1");
                    context.startService(intent);
                    break;
            }
        }
    }

    /**
     * Wraps the path in a one-element ImageItem list and starts UploadService with it, so the
     * picture is sent by the service and not through params or the presenter.
     */
    private void uploadImage(String path) {
        ImageItem selectImageItem = new ImageItem();
        selectImageItem.path = path;
        ArrayList<ImageItem> selectImageList = new ArrayList<>();
        selectImageList.add(selectImageItem);//只选择了1张图片
        Intent intent = new Intent(context, UploadService.class);
        intent.putExtra("upload", "uploadPic");
        intent.putExtra("orderId", "");
        intent.putExtra("selImageList", selectImageList);
        intent.putExtra("object", "order");
        intent.putExtra("isInspect", "1");
        context.startService(intent);
    }

    /**
     * Turns a Uri into a file path. A null Uri gives null; a Uri with no scheme or the file scheme
     * gives its path; a content Uri is queried for the media DATA column and the first row's value
     * is used; any other scheme, an empty cursor or a missing column gives null. The cursor is
     * closed after reading.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore
                    .Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns
                            .DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    private void useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each capture gets a new file named by the current time in milliseconds inside a "heini"
        // folder in external storage, so earlier photos are not overwritten.
        String filePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/heini/" + System.currentTimeMillis() + ".jpg";
        file = new File(filePath);
        // Creates the folder if it does not exist; the file itself is created by the camera app
        // when it writes the photo.
        file.getParentFile().mkdirs();
        // The authority is the package name plus ".provider", which must match the FileProvider
        // the app declares, or getUriForFile throws.
        Uri pictureUri = FileProvider.getUriForFile(this, getPackageName() + ".provider",
                file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }
}
