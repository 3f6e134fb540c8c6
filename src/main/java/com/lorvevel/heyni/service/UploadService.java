/*
 * Uploads images picked by the user, started by an intent whose "upload" extra equals UPLOADPIC;
 * any other type does nothing. Each selected image is compressed and added to a multipart map
 * along with order fields, and the same fields are saved as JSON in shared preferences before
 * HttpData.uploadPic is called. Results go out only through EventBus: on success a UserBean, then
 * the returned list or an empty UploadImageEvent; on failure just an UploadImageEvent.
 */
package com.lorvevel.heyni.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.compresshelper.CompressHelper;
import com.lorvevel.heyni.data.SharedPreferencesUtil;
import com.lorvevel.heyni.entity.ImageItem;
import com.lorvevel.heyni.entity.ImageUploadData;
import com.lorvevel.heyni.entity.UploadImageEvent;
import com.lorvevel.heyni.entity.UserBean;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;
import com.lorvevel.heyni.utils.JacksonUtil;
import com.lorvevel.heyni.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UploadService extends IntentService {

    Context mContext;
    GApplication application = GApplication.getInstance();
    //上传图片
    public static final String UPLOADPIC = "uploadPic";
    public static final String UPLOAD_CLIENTID = "uploadClientId";

    public UploadService() {
        // TAG is a static field, so it already holds its value here even though it is declared
        // below; it names the worker thread.
        super(TAG);
    }
    private static final String TAG = LogUtil.makeLogTag(UploadService.class);
    @Override
    protected void onHandleIntent(Intent intent) {
        mContext=this;
        // A null intent gives an empty type, which never equals UPLOADPIC, so nothing runs.
        String uploadType = intent!=null?intent.getStringExtra("upload"):"";
        if(TextUtils.equals(uploadType,UPLOADPIC)){
            ArrayList<ImageItem> selImageList=(ArrayList<ImageItem>)intent.getSerializableExtra("selImageList");
            Map<String, RequestBody> imageParts = new HashMap<>();
            if(selImageList.size()>0){
                for(int i=0;i<selImageList.size();i++){
                    // The upload uses the compressed copy, not the file at the item's path.
                    File file = CompressHelper.getDefault(mContext).compressToFile(new File(selImageList.get(i).path));
                    RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                    // The key closes the quoted part name and adds a filename, so each part
                    // carries its own file name; for i=0 and a.jpg it reads logo[0]";
                    // filename="a.jpg.
                    imageParts.put("logo[" + i + "]" + "\"; filename=\"" + file.getName(), imageBody);
                }
            }
            // A null media type sends these fields as plain values, not files.
            RequestBody id = RequestBody.create(null,intent.getStringExtra("orderId"));
            RequestBody type = RequestBody.create(null,"image");
            RequestBody isInspect = RequestBody.create(null,intent.getStringExtra("isInspect"));
            RequestBody object = RequestBody.create(null,intent.getStringExtra("object"));
            RequestBody isPublic = RequestBody.create(null,"1");


            // Mirrors the text parts above so the request fields are stored for later reading
            // under setUpdPic.
            Map<String, String> fields = new HashMap<>();
            fields.put("id",intent.getStringExtra("orderId"));
            fields.put("type","image");
            fields.put("is_inspect",intent.getStringExtra("isInspect"));
            fields.put("object",intent.getStringExtra("object"));
            fields.put("is_public","1");
            String fieldsJson = JacksonUtil.getInstance().writeValueAsString(fields);
            SharedPreferencesUtil.getInstance(mContext).setUpdPic(fieldsJson);
            LogUtil.e("asker","开始上传");

            HttpData.getInstance().uploadPic(id,imageParts,type,isInspect,object,isPublic, new BaseObserver<List<ImageUploadData>>(getApplication()) {
                @Override
                public void onSuccess(List<ImageUploadData> bean) {
                    LogUtil.e("asker","上传成功");
                    // UserBean is posted first on every success, before the result event.
                    EventBus.getDefault().post(new UserBean());
                    // Subscribers get an UploadImageEvent when the body is null, else the list
                    // itself.
                    if(bean==null){
                        EventBus.getDefault().post(new UploadImageEvent());
                    }else {
                        EventBus.getDefault().post(bean);
                    }

                }

                @Override
                public void onFailure(int statusCode, String message) {
                    super.onFailure(statusCode, message);
                    LogUtil.e("asker","上传失败"+message);
                    EventBus.getDefault().post(new UploadImageEvent());
                }

            });
        }
    }


}
