/*
 * Holds one push message parsed from a fastjson object and turns it into Android intents. A
 * message is valid only when mt is MT_SYSTEM and type is one of the eight TYPE_ constants. A valid
 * message with a non-empty id yields click and delete broadcast PendingIntents, both carrying the
 * whole object as the Serializable extra "msg". getIntent separately maps the type and its rid,
 * url or name to the activity to open, and getPendingIntentId derives the request code from the
 * id.
 */
package com.iflytek.uvoice.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.iflytek.common.util.NumberUtil;
import com.iflytek.common.util.StringUtil;
import com.iflytek.common.util.log.Logger;
import com.iflytek.domain.bean.Prog;
import com.iflytek.domain.bean.Speaker;
import com.iflytek.domain.bean.VideoTemplate;
import com.iflytek.domain.bean.Works;
import com.iflytek.uvoice.create.video.VideoDetailActivity;
import com.iflytek.uvoice.res.CommonH5Activity;
import com.iflytek.uvoice.res.SampleActivity;
import com.iflytek.uvoice.res.VirtualAnchorDetailActivity;
import com.iflytek.uvoice.res.WorksPlayActivity;
import com.iflytek.uvoice.user.RechargeActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

/**
 * 消息内容的定义
 */
public class PushMessage implements Serializable {

    //MT为消息类型
    public static final int MT_SYSTEM = 1; //代表系统消息
    /**
     * User messages (mt 2) never pass isNotificationValid.
     */
    public static final int MT_USER = 2;

    /** 启动客户端 */
    public static final int TYPE_STARTCLIENT = 0;
    /** 主播详情页面 */
    public static final int TYPE_ANCHORDETAIL = 1;
    /** 示例详情页面 */
    public static final int TYPE_SAMPLEDETAIL = 2;
    /** 指定示例分类页面 */
    public static final int TYPE_SAMPLECATEGORY = 3;
    /** 打开一个通用的H5页面 */
    public static final int TYPE_H5 = 4;
    /** 打开充值界面 */
    public static final int TYPE_RECHARGE = 5;
    /** 打开视频模板详情界面 */
    public static final int TYPE_VIDEOTEMP = 6;
    /** 打开本地视频模板详情界面 */
    public static final int TYPE_VIDEOTEMP_LOCAL = 7;

    public static final int SPE_T_VIRTUALANCHOR = 1;
    public static final int SPE_T_REALANCHOR = 2;


    public String id;
    public int mt;//MT为消息类型
    /**
     * Holds one of the TYPE_ constants, which selects the target activity in getIntent.
     */
    public int type;
    public String alert;
    public String name;

    public String rid;//传递某个资源的ID
    public String url;//打开某个页面的URL

    public int spe_t;

    public PushMessage(){

    }

    /**
     * Each field is read only when its key is present, so missing keys leave null or 0. Numeric
     * fields are read as strings and converted by NumberUtil.parseInt. obj must not be null.
     */
    public PushMessage(JSONObject obj) {

        if (obj.containsKey("id")) {
            id = obj.getString("id");
        }

        if (obj.containsKey("mt")) {
            mt = NumberUtil.parseInt(obj.getString("mt"));
        }

        if (obj.containsKey("type")) {
            type = NumberUtil.parseInt(obj.getString("type"));
        }

        if (obj.containsKey("alert")) {
            alert = obj.getString("alert");
        }

        if (obj.containsKey("name")) {
            name = obj.getString("name");
        }

        if (obj.containsKey("rid")) {
            rid = obj.getString("rid");
        }

        if (obj.containsKey("url")) {
            url = obj.getString("url");
        }

        if (obj.containsKey("spe_t")) {
            spe_t = NumberUtil.parseInt(obj.getString("spe_t"));
        }
    }

    public boolean isNotificationValid() {
        // The list covers all eight TYPE_ constants, so for a system message this is the same as
        // type lying between 0 and 7.
        return isSystemNotification()
                && (type == TYPE_STARTCLIENT || type == TYPE_ANCHORDETAIL || type == TYPE_H5 || type == TYPE_RECHARGE || type == TYPE_SAMPLECATEGORY || type == TYPE_SAMPLEDETAIL
                || type == TYPE_VIDEOTEMP || type == TYPE_VIDEOTEMP_LOCAL);
    }

    public boolean isSystemNotification() {
        return mt == MT_SYSTEM;
    }
    /**
     * 获取本消息体对应的点击广播，如果是非法消息，将返回null
     */
    public PendingIntent getPendingIntentOrReceiver(Context context) {

        // The id check runs before the type check, so a message without an id is dropped even when
        // its type is valid.
        if(StringUtil.isEmpty(id)){
            Logger.debug("push_dev", "\u6d88\u606f\u7684ID\u4e3a\u7a7a\uff0c\u76f4\u63a5\u5ffd\u7565");
            return null;
        }

        if (isNotificationValid()) {
            Intent intent = new Intent("com.iflytek.uvoice.pushservice.action.notification.CLICK");
            // The object itself travels as the extra, so every field must stay Serializable.
            intent.putExtra("msg", this);
            // With FLAG_UPDATE_CURRENT, a later message with the same action and request code
            // replaces the extras of the earlier PendingIntent. Click and delete use different
            // actions, so they never replace each other.
            return PendingIntent.getBroadcast(context, getPendingIntentId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }else{
            Logger.debug("push_dev", "\u4e0d\u652f\u6301\u7684\u7c7b\u578b2");
            return null;
        }


    }

    /**
     * 获取通知被删除时发送的广播，如果是非法消息，将返回null
     */
    public PendingIntent getDeletePendingIntent(Context context) {

        if(StringUtil.isEmpty(id)){
            Logger.debug("push_dev", "\u6d88\u606f\u7684ID\u4e3a\u7a7a\uff0c\u76f4\u63a5\u5ffd\u7565");
            return null;
        }

        if (isNotificationValid()) {
            Intent intent = new Intent("com.iflytek.uvoice.pushservice.action.notification.DELETE");
            intent.putExtra("msg", this);
            return PendingIntent.getBroadcast(context, getPendingIntentId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }else{
            Logger.debug("push_dev", "\u4e0d\u652f\u6301\u7684\u7c7b\u578b3");
            return null;
        }
    }

    /**
     * Uses the numeric id as the request code, so "1024" gives 1024 and "-3" gives -3. A null id,
     * a non-numeric one such as "a1", or one beyond int range such as "3000000000" falls back to a
     * random value from 0 to 9998. Such a message may get a different code on each call.
     */
    public int getPendingIntentId(){
        int reqCode;
        if (id != null) {
            try {
                reqCode = Integer.parseInt(id);
            } catch (Exception e) {
                reqCode = new Random().nextInt(9999);
            }
        } else {
            reqCode = new Random().nextInt(9999);
        }
        return reqCode;
    }

    /**
     * 根据消息类型构造跳转的Intent，无法处理时返回null
     */
    public Intent getIntent(Context context){
        Intent pushIntent = null;
        // Returns null for TYPE_STARTCLIENT, for any unlisted type, and for the rid- or url-based
        // types when that field is empty; TYPE_SAMPLECATEGORY and TYPE_RECHARGE always build an
        // intent.
        switch(type){

            case TYPE_STARTCLIENT:
                break;
            case TYPE_ANCHORDETAIL:
                if (StringUtil.isNotEmpty(rid)) {
                    ArrayList<Speaker> list = new ArrayList<>();
                    Speaker spk = new Speaker();
                    spk.speaker_no = rid;
                    list.add(spk);
                    pushIntent = new Intent(context, VirtualAnchorDetailActivity.class);
                    pushIntent.putExtra("speakers", list);
                    pushIntent.putExtra("index", 0);
                    // FLAG_ACTIVITY_NEW_TASK is required because the context passed in need not be
                    // an Activity.
                    pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;

            case TYPE_SAMPLEDETAIL:
                if (StringUtil.isNotEmpty(rid)) {
                    Works works = new Works();
                    works.works_id = rid;
                    // The Works carries only its id, with mHasInfo set to false.
                    works.mHasInfo = false;
                    pushIntent = new Intent(context, WorksPlayActivity.class);
                    pushIntent.putExtra("works", works);
                    pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;

            case TYPE_SAMPLECATEGORY:
                pushIntent = new Intent(context, SampleActivity.class);
                Prog prog = new Prog();
                // rid and name are copied even when they are empty or null.
                prog.prog_id = rid;
                prog.prog_name = name;
                pushIntent.putExtra("prog",prog);
                pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;

            case TYPE_H5:
                if(StringUtil.isNotEmpty(url)){
                    pushIntent = new Intent(context, CommonH5Activity.class);
                    pushIntent.putExtra("link_url", url);
                    pushIntent.putExtra("title", name);

                    pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;
            case TYPE_RECHARGE:
                pushIntent = new Intent(context, RechargeActivity.class);
                pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case TYPE_VIDEOTEMP:
                if (StringUtil.isNotEmpty(rid)) {
                    VideoTemplate videoTemplate = new VideoTemplate();
                    videoTemplate.id = rid;
                    // template_type "0" here versus "1" for TYPE_VIDEOTEMP_LOCAL is the only
                    // difference between the two video template cases.
                    videoTemplate.template_type = "0";
                    pushIntent = new Intent(context, VideoDetailActivity.class);
                    pushIntent.putExtra("video_template", videoTemplate);
                    pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;
            case TYPE_VIDEOTEMP_LOCAL:
                if (StringUtil.isNotEmpty(rid)) {
                    VideoTemplate videoTemplate = new VideoTemplate();
                    videoTemplate.id = rid;
                    videoTemplate.template_type = "1";
                    pushIntent = new Intent(context, VideoDetailActivity.class);
                    pushIntent.putExtra("video_template", videoTemplate);
                    pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;

        }

        return pushIntent;
    }

}
