/*
 * Bottom popup that shows a grid of share channels and fetches share settings from the server when
 * one is tapped. The grid position serves as the channel index everywhere: 0 and 1 use the Wx
 * helpers, 2 and 3 the Qq helpers, 4 copies text to the clipboard and 5 opens an SMS composer.
 * onItemClick lets an optional interceptor claim the tap, then requests the settings. It then
 * closes the popup and calls showShareEntry, which chooses an image share or a link share from the
 * entry's share type. When sharePosition is above 0, shares are also reported through MarkDot.
 */
package com.bridevia.news.widget.userinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bridevia.news.R;
import com.bridevia.news.api.MarkDot;
import com.bridevia.news.api.req.NetRequest;
import com.bridevia.news.api.req.OnNetCallBackImpl;
import com.bridevia.news.base.widget.BottomPopup;
import com.bridevia.news.data.ChannelInfo;
import com.bridevia.news.model.ShareBean;
import com.bridevia.news.model.ShareResponseEntry;
import com.bridevia.news.util.ShareHelper;
import com.bridevia.news.util.ShareImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹窗
 */
public class SharePopupDialog extends BottomPopup implements View.OnClickListener, AdapterView.OnItemClickListener {

    private GridView gridShare;
    private ShareAdapter shareAdapter;
    private TextView cancelView;
    private Context context;
    private String imageUrl;
    private String shareLink;
    /**
     * A shareType of 1 makes image shares use the cached invite image; any other value builds an
     * image from the entry's image address and link. The value is also sent with the settings
     * request.
     */
    private int shareType = 1;
    /**
     * Where the popup was opened from. A value of 0 or less skips MarkDot reporting, and 4 drops
     * the copy and SMS items and sends every tap to the interceptor.
     */
    private int sharePosition;

    /**
     * Labels in grid order; shareIcons is read at the same index, so the two must stay in the same
     * order.
     */
    private List<String> shareItems = new ArrayList<>();
    /**
     * Icon resources in the same order as the labels added in the constructor.
     */
    int shareIcons[] = {
            R.drawable.icon_share_to_wx,
            R.drawable.icon_share_to_wx_circle,
            R.drawable.icon_share_to_qq,
            R.drawable.icon_share_qq_zone,
            R.drawable.icon_copy_link,
            R.drawable.icon_share_to_sms
    };

    public SharePopupDialog(Context context,int shareType) {
        this.context = context;
        this.shareType = shareType;
        // The default link carries the ChannelInfo token as inviteCode; showShareEntry overwrites
        // it before a remote image share.
        shareLink = "https://dl.example/static/share.html?inviteCode=" + ChannelInfo.getInstance().getToken();
        shareItems.add("微信");
        shareItems.add("朋友圈");
        shareItems.add("QQ");
        shareItems.add("QQ空间");
        shareItems.add("复制链接");
        shareItems.add("短信");
    }

    /**
     * Copies content, type and image address into a new entry, leaving the passed entry unchanged.
     * It appends share_source_type, share_channel_type and inviteCode to the link. For example,
     * channelType 1 with source type 2 gives the link followed by
     * ?share_source_type=2&share_channel_type=1&inviteCode= and the token.
     */
    private ShareResponseEntry buildShareEntry(ShareResponseEntry entry, int sharePosition, int channelType) {
        ShareResponseEntry targetEntry = new ShareResponseEntry();
        targetEntry.setShare_content(entry.getShare_content());
        targetEntry.setShare_type(entry.getShare_type());
        targetEntry.setImg_address(entry.getImg_address());
        int shareLocation = MarkDot.getShareSourceTypeFromActivity(sharePosition);
        targetEntry.setShare_link(entry.getShare_link() + "?share_source_type=" + shareLocation
                + "&share_channel_type=" + channelType + "&inviteCode=" + ChannelInfo.getInstance().getToken());
        return targetEntry;
    }

    /**
     * Shares a link-type entry on the channel at grid index channel. Channels 0 to 3 first check
     * that the matching app is installed and only show a toast if it is not. Their
     * share_channel_type tag is the index plus one (1 to 4); the copy and SMS channels append only
     * inviteCode.
     */
    private void shareByChannel(int channel, ShareResponseEntry targetEntry) {

        switch (channel) {
            case 0:
                //微信
                if (ShareHelper.getInstance().isWxInstalled()) {
                    // The boolean is true only for channel 0, so the same helper call tells case 0
                    // apart from case 1.
                    ShareHelper.getInstance().shareResponseEntry(buildShareEntry(targetEntry, sharePosition, 1), channel == 0 ? true : false);
                } else {
                    Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                //朋友圈
                if (ShareHelper.getInstance().isWxInstalled()) {
                    ShareHelper.getInstance().shareResponseEntry(buildShareEntry(targetEntry, sharePosition, 2), channel == 0 ? true : false);
                } else {
                    Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                //QQ
                if (ShareHelper.getInstance().isQqInstalled()) {
                    ShareBean bean = new ShareBean();
                    bean.setTitle(targetEntry.getShare_content());
                    // The Qq channels build their query string here instead of through
                    // buildShareEntry; this one is tagged with channel type 3.
                    bean.setJump_url(targetEntry.getShare_link() + "?share_source_type="
                            + MarkDot.getShareSourceTypeFromActivity(sharePosition) + "&share_channel_type=" + 3 + "&inviteCode=" + ChannelInfo.getInstance().getToken());
                    ShareHelper.getInstance().shareBeanToQQ(context, bean);
                } else {
                    Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                //QQ空间
                if (ShareHelper.getInstance().isQqInstalled()) {
                    ShareBean bean = new ShareBean();
                    bean.setTitle(targetEntry.getShare_content());
                    // Same as channel 2, but tagged 4 and sent through shareBeanToQzone.
                    bean.setJump_url(targetEntry.getShare_link() + "?share_source_type="
                            + MarkDot.getShareSourceTypeFromActivity(sharePosition) + "&share_channel_type=" + 4 + "&inviteCode=" + ChannelInfo.getInstance().getToken());
                    ShareHelper.getInstance().shareBeanToQzone(context, bean);
                } else {
                    Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                //复制链接
                String content = targetEntry.getShare_content() + targetEntry.getShare_link()
                        + "?inviteCode="
                        + ChannelInfo.getInstance().getToken();
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", content);
                clipboardManager.setPrimaryClip(clip);
                Toast.makeText(context, "链接已经复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                //短信
                String smsBody = targetEntry.getShare_content()
                        + targetEntry.getShare_link()
                        + "?inviteCode="
                        + ChannelInfo.getInstance().getToken();
                // An empty smsto: address opens a composer with no recipient, prefilled through
                // the sms_body extra.
                Uri smsToUri = Uri.parse("smsto:");
                Intent newsIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                newsIntent.putExtra("sms_body", smsBody);
                context.startActivity(newsIntent);
                break;
        }
        // Reporting runs after any case, including one that only showed a not-installed toast.
        if (sharePosition > 0) {
            MarkDot.markShareInviteLinkDot(sharePosition, MarkDot.getShareTypeFromPosition(channel), 1, 1);
        }
    }

    /**
     * show and close toggle only when the popup is in the other state, so repeated calls do
     * nothing.
     */
    public void show() {
        if (!popupWindow.isShowing()) {
            toggle();
        }
    }

    public void close() {
        if (popupWindow.isShowing()) {
            toggle();
        }
    }

    /**
     * Calls notifyDataSetChanged on shareAdapter, which initView creates, so it needs initView to
     * have run. Position 4 shrinks the grid to its first four items.
     */
    public void setSharePosition(int position) {
        sharePosition = position;
        if (sharePosition == 4) {
            shareItems.remove("复制链接");
            shareItems.remove("短信");
            shareAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView(View view) {
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        gridShare = (GridView) view.findViewById(R.id.gv_item_pop);
        shareAdapter = new ShareAdapter();
        gridShare.setAdapter(shareAdapter);
        gridShare.setOnItemClickListener(this);
        cancelView.setOnClickListener(this);

    }


    /**
     * 按分享类型分享图片或链接
     */
    public void showShareEntry(ShareResponseEntry shareEntry, int pos) {
        // Share type 1 means an image share. If shareType is also 1, the cached invite image is
        // used. Otherwise the entry's link plus token goes into shareLink and its image address
        // into imageUrl, which shareRemoteImage reads. Every other share type becomes a link share
        // through shareByChannel.
        if (shareEntry.getShare_type() == 1) {

            if (1 == shareType) {
                shareInviteImage(pos);
            } else {
                shareLink = shareEntry.getShare_link() + "?inviteCode=" + ChannelInfo.getInstance().getToken();
                imageUrl = shareEntry.getImg_address();
                shareRemoteImage(pos);
            }


        } else {
            shareByChannel(pos, shareEntry);
        }
    }

    /**
     * Lets the host handle a grid tap; returning true stops the default settings request and
     * share.
     */
    public interface ShareItemInterceptor {
        boolean interceptItemClick(int position);
    }

    private ShareItemInterceptor itemClickListener;

    public void setItemClickListener(ShareItemInterceptor listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget_invite_friend_sharepop;
    }

    /**
     * 分享本地图片
     */
    public void shareLocalImage(int pos) {
        // Decodes a fixed file from the cache dir; a missing or unreadable file gives a null
        // bitmap, and the call ends with an error toast. Positions 0 to 3 share the bitmap, and
        // any other position only toggles the popup.
        File imageFile = new File(context.getCacheDir(), "earnmoney_share.jpg");
        String imagePath = imageFile.getAbsolutePath();
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (pos) {
            case 0:
                //微信
                if (ShareHelper.getInstance().isWxInstalled()) {
                    ShareHelper.getInstance().shareImageToWxSession(bitmap);
                } else {
                    Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                //朋友圈
                if (ShareHelper.getInstance().isWxInstalled()) {
                    ShareHelper.getInstance().shareImageToWxTimeline(bitmap);
                } else {
                    Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                //QQ
                if (ShareHelper.getInstance().isQqInstalled()) {
                    ShareHelper.getInstance().shareImageToQQ(context, bitmap);
                } else {
                    Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                //QQ空间
                if (ShareHelper.getInstance().isQqInstalled()) {
                    ShareHelper.getInstance().shareImageToQzone(context, bitmap);
                } else {
                    Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                toggle();
        }
        if (sharePosition > 0) {
            MarkDot.markShareInviteLinkDot(sharePosition, MarkDot.getShareTypeFromPosition(pos), 1, 1);
        }
    }

    /*分享邀请的图片**/
    public void shareInviteImage(int pos) {
        // Same flow as shareLocalImage but reads a different cached file; showShareEntry calls it
        // when shareType is 1.
        File imageFile = new File(context.getCacheDir(), "invitefriend_share.jpg");
        String imagePath = imageFile.getAbsolutePath();
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (pos) {
            case 0:
                //微信
                if (ShareHelper.getInstance().isWxInstalled()) {
                    ShareHelper.getInstance().shareImageToWxSession(bitmap);
                } else {
                    Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                //朋友圈
                if (ShareHelper.getInstance().isWxInstalled()) {
                    ShareHelper.getInstance().shareImageToWxTimeline(bitmap);
                } else {
                    Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                //QQ
                if (ShareHelper.getInstance().isQqInstalled()) {
                    ShareHelper.getInstance().shareImageToQQ(context, bitmap);
                } else {
                    Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                //QQ空间
                if (ShareHelper.getInstance().isQqInstalled()) {
                    ShareHelper.getInstance().shareImageToQzone(context, bitmap);
                } else {
                    Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                toggle();
        }
        if (sharePosition > 0) {
            MarkDot.markShareInviteLinkDot(sharePosition, MarkDot.getShareTypeFromPosition(pos), 1, 1);
        }
    }

    public void shareRemoteImage(final int pos) {
        // Builds the image asynchronously from imageUrl and shareLink, so both must be set first.
        // The share happens in onSuccess; a null bitmap or onFailure only shows a toast.
        ShareImageUtil.createShareImage(context, imageUrl, shareLink, new ShareImageUtil.ShareImageListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap == null) {
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }
                switch (pos) {
                    case 0:
                        //微信
                        if (ShareHelper.getInstance().isWxInstalled()) {
                            ShareHelper.getInstance().shareImageToWxSession(bitmap);
                        } else {
                            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1:
                        //朋友圈
                        if (ShareHelper.getInstance().isWxInstalled()) {
                            ShareHelper.getInstance().shareImageToWxTimeline(bitmap);
                        } else {
                            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 2:
                        //QQ
                        if (ShareHelper.getInstance().isQqInstalled()) {
                            ShareHelper.getInstance().shareImageToQQ(context, bitmap);
                        } else {
                            Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 3:
                        //QQ空间
                        if (ShareHelper.getInstance().isQqInstalled()) {
                            ShareHelper.getInstance().shareImageToQzone(context, bitmap);
                        } else {
                            Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // Positions past 3 have no image channel, so they only toggle the popup.
                    default:
                        toggle();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Toast.makeText(context, "error  ", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected boolean isMatchHeight() {
        return false;
    }

    @Override
    public void onClick(View view) {
        // Cancel only toggles, which closes the popup while it is showing.
        if (view.getId() == R.id.tv_cancel) {
            toggle();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        // With sharePosition 4, every tap goes to the interceptor and nothing is fetched, whatever
        // it returns.
        if (sharePosition == 4) {
            if (itemClickListener != null) {
                itemClickListener.interceptItemClick(position);
            }
            return;
        }

        if (itemClickListener != null) {
            if (itemClickListener.interceptItemClick(position)) {
                return;
            }
        }
        // shareLocation is the position plus one for 0 to 4 and is 5 at position 5, so positions 4
        // and 5 both request location 5. For example, position 2 requests 3.
        int shareLocation;
        if (position == 5) {
            shareLocation = 5;
        } else {
            shareLocation = position + 1;
        }
        NetRequest.getShareConfig(shareLocation, shareType, new OnNetCallBackImpl() {

            @Override
            public void onSuccess(Object data) {
                handleShareEntry((ShareResponseEntry) data);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String errorMsg) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }

            // Closes the popup first, then shares using the tapped grid position captured as
            // final.
            public void handleShareEntry(ShareResponseEntry shareEntry) {
                toggle();
                showShareEntry(shareEntry, position);
            }
        });

    }

    /**
     * getItem returns null and getItemId returns 0 for every row, so only getView uses the data.
     */
    private class ShareAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shareItems.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ItemHolder itemHolder;
            // A recycled view reuses the ItemHolder stored in its tag, so findViewById runs only
            // for newly inflated rows.
            if (view != null) {
                itemHolder = (ItemHolder) view.getTag();
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.layout_item_invite_friend, null);
                itemHolder = new ItemHolder(view);
                view.setTag(itemHolder);
            }
            itemHolder.title.setText(shareItems.get(i));
            // The icon is read at the same index as the label.
            itemHolder.icon.setImageResource(shareIcons[i]);
            return view;
        }

        class ItemHolder {

            public TextView title;
            public ImageView icon;

            public ItemHolder(View view) {
                title = (TextView) view.findViewById(R.id.tv_item_gv_st);
                icon = (ImageView) view.findViewById(R.id.iv_item_gv_st);
            }

        }
    }
}
