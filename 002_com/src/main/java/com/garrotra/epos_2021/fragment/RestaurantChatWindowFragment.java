/*
 * Runs one chat conversation between the restaurant and a customer about an order, using the
 * customer and order values passed in as fragment arguments. onResume loads the full message list.
 * After each successful full load, a single 5-second poll starts that asks for messages after the
 * last known id and appends them. Loaded and sent messages collect in allMessages, and
 * setupAdapter rebuilds the shared feed list from it by inserting a date header before each day's
 * messages. Text, picked images and recorded voice notes all go to the same endpoint as multipart
 * uploads, and the echoed message is appended to the list.
 */
package com.garrotra.epos_2021.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.devlomi.record_view.OnRecordListener;
import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.garrotra.R;
import com.garrotra.epos_2021.adapters.ChatAdapter;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.StickHeaderItemDecoration;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.models.Chat;
import com.garrotra.epos_2021.models.Dategroup;
import com.garrotra.epos_2021.models.Message;
import com.garrotra.epos_2021.models.OrderHistory;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * myApp, used here for the restaurant id and the no-internet prompt, is not declared in this class
 * and comes from BaseFragment.
 */
public class RestaurantChatWindowFragment extends BaseFragment {
    private ImageView ivBack, ivSend, ivCamera, ivCall, ivRecord, ivInfo, ivDelete, ivRecordingStatus;
    private CircularImageView ivLogo;
    private RecordView recordView;
    private TextView tvRecordingTime;
    private Chronometer chronometer;
    private RelativeLayout rlCall;
    private LinearLayout llInputMain, llRecordingView;
    /**
     * Holds a recorder only while a recording is active. The stop and cancel paths release it and
     * set it back to null, and the touch-up handler checks for null before stopping.
     */
    MediaRecorder mediaRecorder;
    private RecordButton recordButton;
    private RecyclerView rvMessages;
    private EditText etMessage;
    private TextView tvTitle;
    private ChatAdapter chatAdapter;
    /**
     * The list ChatAdapter holds by reference, a Dategroup header followed by that day's Message
     * objects. It is cleared and refilled in place, never replaced, so notifyDataSetChanged sees
     * the new content.
     */
    private ArrayList<Object> feed = new ArrayList<>();
    /**
     * Every message loaded or sent on this screen, and the only source setupAdapter reads. A full
     * load clears it, while a poll or a send appends to it.
     */
    private ArrayList<Message> allMessages = new ArrayList<>();
    /**
     * Scratch list holding only the batch from the latest fetch. Whether it is empty decides
     * newMessage.
     */
    private ArrayList<Message> oldMessages = new ArrayList<>();
    private AlertDialog progressDialog;

    /**
     * Filled from the arguments in manageIntents. changeFragment overwrites all of them except
     * chat_id.
     */
    private String customer_id, customer_name, customer_phone, intentOrderId, customer_logo, chat_id;

    private LinearLayoutManager linearLayoutManager;

    /**
     * True when the last fetch returned at least one message, and false after a failed fetch. It
     * gates the auto-scroll after a poll.
     */
    boolean newMessage = false;
    /**
     * Set true just before each fetch and back to false in both the success and error callbacks.
     */
    boolean isRequestOnGoing;

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    /**
     * Told by changeFragment which Chat was picked, so the host can open that conversation.
     */
    private DialogDismissListener dialogDismissListener;


    /**
     * Request code for the combined storage and microphone permission request, matched again in
     * onRequestPermissionsResult.
     */
    public final int RequestPermissionCode = 1;

    Random random;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_restaurant_chat_window, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViews must run first, because setListeners and updateViews use the view fields it
        // assigns. An exception in any step skips the steps after it.
        super.onViewCreated(view, savedInstanceState);
        try {
            initViews(view);
            setListeners();
            updateViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        try {
            // Without arguments every customer and order field stays null, and those nulls are
            // then put into the request maps.
            if (getArguments() != null) {
                customer_id = getArguments().getString("customer_id");
                customer_name = getArguments().getString("customer_name");
                customer_phone = getArguments().getString("customer_phone");
                intentOrderId = getArguments().getString("order_id");
                customer_logo = getArguments().getString("customer_logo");
                chat_id = getArguments().getString("chat_id");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initViews(View view) {
        try {
            // One dialog is created here and reused. It is shown and dismissed around chat
            // deletion and audio uploads.
            progressDialog = CommonFunctions.customProgressDialog(getActivity());
            rvMessages = view.findViewById(R.id.rvMessages);
            etMessage = view.findViewById(R.id.etMessage);
            ivCamera = view.findViewById(R.id.ivCamera);
            ivSend = view.findViewById(R.id.ivSend);
            ivRecord = view.findViewById(R.id.ivRecord);
            ivBack = view.findViewById(R.id.ivBack);
            ivCall = view.findViewById(R.id.ivCall);
            ImageView ivAttach = view.findViewById(R.id.ivAttech);
            ivInfo = view.findViewById(R.id.ivInfo);
            ivDelete = view.findViewById(R.id.ivDelete);
            rlCall = view.findViewById(R.id.rlCall);
            RelativeLayout rlDelete = view.findViewById(R.id.rlDelete);
            tvTitle = view.findViewById(R.id.tvTitle);

            recordButton = view.findViewById(R.id.record_button);
            recordView = view.findViewById(R.id.record_view);
            // Looks up the delete-basket icon inside the record library's own layout by the
            // library's id, and tints it white.
            ImageView imageView = recordView.findViewById(com.devlomi.record_view.R.id.basket_img);
            imageView.setColorFilter(Color.WHITE);


            llInputMain = view.findViewById(R.id.llInputMain);
            llRecordingView = view.findViewById(R.id.llRecordingView);
            tvRecordingTime = view.findViewById(R.id.tvRecordingTime);
            ivRecordingStatus = view.findViewById(R.id.ivRecordingStatus);
            chronometer = view.findViewById(R.id.chronometer);

            ivLogo = view.findViewById(R.id.ivLogo);
            // The delete row and the attach button are hidden on this screen.
            rlDelete.setVisibility(View.GONE);
            ivAttach.setVisibility(View.GONE);



            // The adapter shares the feed list with this fragment. Its item callback is empty, so
            // tapping a message does nothing.
            chatAdapter = new ChatAdapter(feed, (pos, item) -> {
            });
            linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvMessages.setLayoutManager(linearLayoutManager);
            rvMessages.setAdapter(chatAdapter);
            // The sticky header decoration asks the adapter which date header to pin while the
            // list scrolls.
            StickHeaderItemDecoration decoration = new StickHeaderItemDecoration(chatAdapter);
            rvMessages.addItemDecoration(decoration);
            // Send starts dimmed to 40% and disabled. The text watcher enables it once the field
            // holds non-blank text.
            ivSend.setAlpha(0.4f);
            ivSend.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateViews() {
        try {
            // The call row is shown only when a phone number was supplied.
            if (!Validators.isNullOrEmpty(customer_phone))
                rlCall.setVisibility(View.VISIBLE);
            else
                rlCall.setVisibility(View.GONE);

            tvTitle.setText(customer_name);
            // Glide shows the placeholder while the logo loads and again if loading fails. An
            // empty logo gets the placeholder directly.
            if (!Validators.isNullOrEmpty(customer_logo)) {
                Glide.with(getActivity())
                    .load(customer_logo)
                    .placeholder(R.drawable.avatar_logo_placeholder)
                    .error(R.drawable.avatar_logo_placeholder)
                    .into(ivLogo);

            } else
                ivLogo.setImageResource(R.drawable.avatar_logo_placeholder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static factory that puts the logo, name and phone into the details dialog's arguments under
     * the same keys manageIntents reads.
     */
    public static UserDetailsDialogFragment getInstanceUserDetailsDialog(String customer_logo, String customer_name, String customer_phone) {
        UserDetailsDialogFragment fragment = new UserDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putString("customer_logo", customer_logo);
        args.putString("customer_name", customer_name);
        args.putString("customer_phone", customer_phone);
        fragment.setArguments(args);
        return fragment;
    }

    private void setListeners() {
        try {
            // The details dialog reports back through its dismiss listener. The result "compose"
            // opens the customer chooser, and any other result opens the dialer.
            ivInfo.setOnClickListener(view -> {

                UserDetailsDialogFragment userDetailsDialogFragment = getInstanceUserDetailsDialog(customer_logo, customer_name, customer_phone);
                userDetailsDialogFragment.show(getActivity().getSupportFragmentManager(), "details");
                userDetailsDialogFragment.setDialogDismissListener(result -> {
                    try {
                        if (result.equals("compose")) {
                            SelectChatCustomerDialogFragment selectChatCustomerDialogFragment = new SelectChatCustomerDialogFragment();
                            selectChatCustomerDialogFragment.show(getChildFragmentManager(), "customers");
                            // Only an OrderHistory result is acted on. Its customer, order, name
                            // and phone are copied into a new Chat and handed to changeFragment.
                            selectChatCustomerDialogFragment.setDialogDismissListener(result1 -> {
                                if (result1 instanceof OrderHistory) {
                                    OrderHistory orderHistory = (OrderHistory) result1;
                                    Chat chat = new Chat();
                                    chat.customer_id = orderHistory.customer_id;
                                    chat.order_id = orderHistory.id;
                                    chat.customer_name = orderHistory.customer_name;
                                    chat.phone_number = orderHistory.phone_number;
                                    changeFragment(chat);
                                }
                            });
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_DIAL);
                            // ACTION_DIAL opens the dialer with the number filled in and places no
                            // call, so it needs no call permission.
                            intent.setData(Uri.parse("tel: " + customer_phone));
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
            });

            // The blink animation starts once, here. The indicator keeps blinking and can only be
            // seen while llRecordingView is visible.
            blinkRecording();

            ivSend.setOnClickListener(view -> {
                // Send only runs when the text is non-blank after trimming. The trimmed text goes
                // out as type "0" (plain text), and clearing the field makes the watcher disable
                // send again.
                if (!Validators.isNullOrEmpty(etMessage.getText().toString()) && etMessage.getText().toString().trim().length() > 0) {
                    sendMessage(etMessage.getText().toString().trim(), null, "0");
                    etMessage.setText("");
                    CommonFunctions.hideKeyboard(getActivity(), etMessage);
                }
            });

            ivCamera.setOnClickListener(view -> {
                pickImage();
            });

            ivBack.setOnClickListener(view -> {
                getActivity().onBackPressed();
            });
            ivCall.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel: " + customer_phone));
                startActivity(intent);
            });
            ivDelete.setOnClickListener(view -> {
                deleteChat();
            });


            // Pairs the button with RecordView, so the view's gestures drive the OnRecordListener
            // callbacks below.
            recordButton.setRecordView(recordView);
            recordView.setOnRecordListener(new OnRecordListener() {
                @Override
                public void onStart() {
                    // Starts the recorder and hides the input row. INVISIBLE keeps the row's space
                    // in the layout so the record view does not jump.
                    startRecording();
                    llInputMain.setVisibility(View.INVISIBLE);

                }

                @Override
                public void onCancel() {
                    // Releases the recorder and deletes the partial file. The input row comes back
                    // later, when the basket animation ends.
                    cancelRecording();
                }

                @Override
                public void onFinish(long recordTime, boolean limitReached) {
                    // Finishing a recording stops the recorder and uploads the file as type "2".
                    stopRecording();
                    llInputMain.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLessThanSecond() {
                    // Recordings shorter than a second are discarded, not sent.
                    llInputMain.setVisibility(View.VISIBLE);
                    cancelRecording();
                }

                @Override
                public void onLock() {

                }
            });

            // Runs after the cancel animation finishes, and is the point where a cancelled
            // recording gets its input row back.
            recordView.setOnBasketAnimationEndListener(() -> llInputMain.setVisibility(View.VISIBLE));


            ivRecord.setOnClickListener(view -> {

            });
            // Press-and-hold path on ivRecord. ACTION_DOWN starts the recorder and timer, and
            // ACTION_UP stops the timer, then stops and uploads if a recorder exists. Returning
            // true for other events keeps the gesture on this view so the UP event arrives.
            ivRecord.setOnTouchListener((view, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startRecording();
                        startRecordingTimer();
                        break;
                    case MotionEvent.ACTION_UP:
                        stopRecordingTimer();
                        if (mediaRecorder != null)
                            stopRecording();
                        return false;
                }

                return true;
            });

            // On each text change, blank-after-trim text sets send to 40% opacity and disabled,
            // and anything else sets it to full opacity and enabled.
            etMessage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (etMessage.getText().toString().trim().length() == 0) {
                            ivSend.setAlpha(0.4f);
                            ivSend.setEnabled(false);
                        } else {
                            ivSend.setAlpha(1.0f);
                            ivSend.setEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // When the list's bottom edge moves up, meaning its height shrank, it waits 100 ms and
            // then scrolls to the last item so the newest message stays in view.
            rvMessages.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                if (bottom < oldBottom) {
                    try {
                        rvMessages.postDelayed(() -> rvMessages.scrollToPosition(rvMessages.getAdapter().getItemCount() - 1), 100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteChat() {
        try {
            // getActivity can be null once the fragment is detached, so the dialog is shown only
            // when an activity exists.
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    progressDialog.show();
                });
            // Sends a DELETE to the list endpoint with chat_id appended to the path. The response
            // body is only logged.
            AndroidNetworking.delete(ApiEndPoints.order_help_list + chat_id)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                LogUtils.e("delete chat responce:: " + new Gson().toJson(response));
                                getActivity().getSupportFragmentManager()
                                        .beginTransaction()
                                        .detach(new RestaurantChatWindowFragment()).commit();
                                if (getActivity() != null)
                                    getActivity().runOnUiThread(() -> {
                                        progressDialog.dismiss();
                                    });
                                // Success and error both end with a full reload. That clears
                                // allMessages, rebuilds the feed and restarts the polling timer.
                                getAllMessages(null, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                anError.printStackTrace();
                                if (getActivity() != null)
                                    getActivity().runOnUiThread(() -> {
                                        progressDialog.dismiss();
                                    });
                                // The no-internet prompt appears only when the device is offline.
                                // Other failures leave only a stack trace.
                                if (!CommonFunctions.isConnected(getActivity()))
                                    myApp.noInternet(getActivity());
                                getAllMessages(null, false);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the screen's customer and order fields to the chosen chat and then notifies the
     * listener. It fetches nothing itself and leaves chat_id as it was.
     */
    private void changeFragment(Chat item) {
        try {
            customer_id = item.customer_id;
            customer_name = item.customer_name;
            customer_phone = item.phone_number;
            intentOrderId = item.order_id;
            customer_logo = item.customer_logo;
            if (dialogDismissListener != null) {
                dialogDismissListener.onDialogDismiss(item);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no recording is active. If stop throws, the recorder is still released and
     * nulled so the next recording starts fresh, but in that path the file is kept.
     */
    private void cancelRecording() {
        try {
            if (mediaRecorder == null)
                return;

            try {
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                if (audioFile.exists())
                    audioFile.delete();
            } catch (Exception e) {
                if (mediaRecorder != null) {
                    mediaRecorder.release();
                    mediaRecorder = null;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Swaps the input row for the recording row. Setting the chronometer base to the current
     * elapsed time makes it count up from 00:00.
     */
    private void startRecordingTimer() {
        try {
            llInputMain.setVisibility(View.GONE);
            llRecordingView.setVisibility(View.VISIBLE);
            tvRecordingTime.setText("Recording ");
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Undoes startRecordingTimer: the input row returns, the recording row hides and the
     * chronometer stops.
     */
    private void stopRecordingTimer() {
        try {
            llInputMain.setVisibility(View.VISIBLE);
            llRecordingView.setVisibility(View.GONE);
            chronometer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void blinkRecording() {
        // Alpha goes from 1 to 0 over 500 ms and then back in REVERSE mode without end, so one
        // fade-out-and-in cycle takes one second.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        ivRecordingStatus.startAnimation(anim);
    }


    /**
     * File of the current or most recent recording. startRecording sets it, and stopRecording
     * uploads it while cancelRecording deletes it.
     */
    File audioFile;

    private void startRecording() {

        try {
            random = new Random();
            // When either permission is missing, this press only requests them and records
            // nothing, so the user has to press again after granting.
            if (checkPermission()) {
                String path_save = Environment.getExternalStorageDirectory().getAbsolutePath();
                File folder = new File(path_save + "/DemoEpos/Chat/Audio/");
                String timeStamp = CommonFunctions.getCurrentTimeFormatted("yyyy-MM-dd HH:mm:ss");
                String audioFileName = timeStamp + " Recording.mp3";

                // The audio folder under external storage is created on first use.
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                audioFile = new File(folder, audioFileName);
                // The recorder is set up in the order MediaRecorder needs: source, output format,
                // encoder, output file, then prepare and start. If prepare or start throws, the
                // recorder stays non-null without recording, and a later stop falls into the
                // release-on-error path.
                mediaRecorder = new MediaRecorder();
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setOutputFile(audioFile);

                try {
                    mediaRecorder.prepare();
                    mediaRecorder.start();
                } catch (IllegalStateException | IOException e) {
                    e.printStackTrace();
                }

            } else {
                requestPermission();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * stop finalises the file and release frees the recorder before the upload starts. If there is
     * no recorder, or stop throws, the exception is caught, the recorder is released when present
     * and nothing is sent.
     */
    private void stopRecording() {
        try {
            mediaRecorder.stop();
            mediaRecorder.release();
            sendMessage(null, audioFile, "2");
            mediaRecorder = null;
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
    }

    /**
     * Fetches messages for this customer, restaurant and order with admin "0" and nopaginate "1".
     * last_id is added only when given, and the poller passes the last message id it knows. A full
     * load (isLoadMore false) replaces allMessages, and a load-more appends the batch to it.
     */
    private void getAllMessages(String last_msg_id, boolean isLoadMore) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", customer_id);
            map.put("restaurant_id", myApp.restaurant_id);
            map.put("order_id", intentOrderId);
            map.put("admin", "0");
            map.put("nopaginate", "1");
            if (last_msg_id != null)
                map.put("last_id", last_msg_id);
            isRequestOnGoing = true;
            AndroidNetworking.get(ApiEndPoints.order_help_list)
                    .addQueryParameter(map)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                isRequestOnGoing = false;
                                Type messageListType = new TypeToken<List<Message>>() {
                                }.getType();
                                // feed is cleared here and again inside setupAdapter before it is
                                // rebuilt.
                                feed.clear();
                                if (!isLoadMore)
                                    allMessages.clear();
                                oldMessages.clear();
                                oldMessages.addAll(new Gson().fromJson(response.toString(), messageListType));
                                allMessages.addAll(oldMessages);
                                // Any message in the batch counts as new for the scroll decision
                                // below.
                                newMessage = !oldMessages.isEmpty();
                                setupAdapter();
                                // A full load jumps to the bottom. A poll scrolls only when it
                                // brought messages and the last item is not already fully visible.
                                // With 20 feed items and item 19 visible, 19 + 1 = 20 and nothing
                                // moves. With item 15 visible, the list scrolls to 19.
                                if (!isLoadMore)
                                    rvMessages.scrollToPosition(feed.size() - 1);
                                else {
                                    if (newMessage) {
                                        int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                                        if (lastVisibleItem + 1 != feed.size()) {
                                            rvMessages.scrollToPosition(feed.size() - 1);
                                        }
                                    }
                                }
                                // Polling is (re)started only after full loads, because each poll
                                // reschedules itself.
                                if (!isLoadMore)
                                    setAutoFetch();
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(ANError anError) {
                            isRequestOnGoing = false;
                            anError.printStackTrace();
                            // Clearing newMessage keeps a failed poll from triggering a scroll.
                            // The offline prompt is limited to full loads, so a failing poll does
                            // not raise it every 5 seconds.
                            newMessage = false;
                            if (!isLoadMore)
                                if (!CommonFunctions.isConnected(getActivity()))
                                    myApp.noInternet(getActivity());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Works in two passes over allMessages. The first collects the distinct day labels in the
     * order they are first seen. The second adds each label's Dategroup and then every message
     * with that label. Messages on Mon, Mon, Tue give [Mon, m1, m2, Tue, m3]. A message whose day
     * appeared earlier is placed under that earlier header.
     */
    private void setupAdapter() {
        try {
            feed.clear();
            ArrayList<String> stringArrayListOfDates = new ArrayList<>();
            for (Message message : allMessages) {
                String messageDate = CommonFunctions.formatUnknownDateTime(message.created, Constants.PHP_DATE_TIME_FORMAT_ZULU, "EEE dd MMM, yyyy");
                if (!stringArrayListOfDates.contains(messageDate))
                    stringArrayListOfDates.add(messageDate);

            }
            for (String messageDate : stringArrayListOfDates) {
                feed.add(new Dategroup(messageDate));
                for (Message message : allMessages) {
                    if (CommonFunctions.formatUnknownDateTime(message.created, Constants.PHP_DATE_TIME_FORMAT_ZULU, "EEE dd MMM, yyyy").equals(messageDate)
                    ) {
                        feed.add(message);
                    }
                }
            }
            chatAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type "0" is text, "1" an image and "2" audio. Only audio shows the progress dialog, but both
     * callbacks dismiss it. The text is sent only for type "0", and an empty message otherwise.
     * admin "1" marks the sender as the restaurant, and is_attach is "1" for types "1" and "2".
     */
    private void sendMessage(String message, File file, String type) {
        try {
            if (type.equals("2"))
                if (getActivity() != null && progressDialog != null)
                    getActivity().runOnUiThread(() -> {
                        progressDialog.show();
                    });
            HashMap<String, String> map = new HashMap<>();
            if (type.equalsIgnoreCase("0"))
                map.put("message", message);
            else map.put("message", "");
            map.put("customer_id", customer_id);
            map.put("order_id", intentOrderId);
            map.put("restaurant_id", myApp.restaurant_id);
            map.put("admin", "1");
            map.put("status", "1");
            if (type.equals("1") || type.equals("2"))
                map.put("is_attach", "1");
            else
                map.put("is_attach", "0");

            ANRequest.MultiPartBuilder multiPartBuilder = AndroidNetworking.upload(ApiEndPoints.order_help_list)
                    .addMultipartParameter(map);
            // Non-text types attach the file under the "attach" part.
            if (!type.equalsIgnoreCase("0"))
                multiPartBuilder.addMultipartFile("attach", file);

            multiPartBuilder.build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // The server's reply is parsed as one Message, appended, and the
                                // feed rebuilt and scrolled to the end. The local file, recorded
                                // audio or picked image, is then deleted.
                                Message fromJson = new Gson().fromJson(response.toString(), Message.class);
                                allMessages.add(fromJson);
                                setupAdapter();
                                rvMessages.scrollToPosition(feed.size() - 1);
                                if (file != null && file.exists())
                                    file.delete();
                                if (getActivity() != null && progressDialog != null)
                                    getActivity().runOnUiThread(() -> {
                                        progressDialog.dismiss();
                                    });
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                anError.printStackTrace();
                                if (getActivity() != null && progressDialog != null)
                                    getActivity().runOnUiThread(() -> {
                                        progressDialog.dismiss();
                                    });
                                if (!CommonFunctions.isConnected(getActivity()))
                                    myApp.noInternet(getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The picked image comes back through onActivityResult with CODE_IMAGE_PICKER.
     */
    private void pickImage() {
        ImagePicker.Companion.with(this)
                .compress(1024)         //Final image size will be less than 1 MB
                .maxResultSize(1080, 1080)  //Final image resolution will be less than 1080 x 1080
                .start(Constants.CODE_IMAGE_PICKER);
    }

    private void requestPermission() {

        // Both permissions are asked for at once. Their order here, storage then audio, is the
        // order onRequestPermissionsResult reads from grantResults.
        ActivityCompat.requestPermissions(getActivity(), new
                String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, RequestPermissionCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only RequestPermissionCode is handled. If either permission is refused, a toast is
        // shown. Granting starts no recording.
        switch (requestCode) {

            case RequestPermissionCode:

                try {
                    if (grantResults.length > 0) {

                        boolean StoragePermission = grantResults[0] ==
                                PackageManager.PERMISSION_GRANTED;

                        boolean RecordPermission = grantResults[1] ==
                                PackageManager.PERMISSION_GRANTED;

                        if (!(StoragePermission && RecordPermission)) {
                            ToastUtils.makeToast(getActivity(), "Permissions denied");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Returns true only when storage and microphone access are both granted.
     */
    public boolean checkPermission() {

        int result = ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");
        int result1 = ContextCompat.checkSelfPermission(getActivity(), "android.permission.RECORD_AUDIO");

        if (result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED) {

            return true;

        } else {

            return false;

        }
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the fragment, and the
     * polling runnable runs there.
     */
    Handler handler = new Handler();
    /**
     * Walks the whole feed and keeps the id of the last Message, in feed order, whose id is not 0.
     * It asks for messages after that id as a load-more, then reschedules itself.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                String msgId = null;
                for (Object obj : feed) {
                    if (obj instanceof Message) {
                        Message mMessage = (Message) obj;
                        if (mMessage.id != 0)
                            msgId = String.valueOf(mMessage.id);
                    }
                }
                boolean isLoadMore = true;
                getAllMessages(msgId, isLoadMore);
                // The next poll is queued whatever this request returns, so polling runs every 5
                // seconds until onStop or setAutoFetch removes it.
                handler.postDelayed(runnable, 5000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    private void setAutoFetch() {
        // keep a single polling loop running
        handler.removeCallbacks(runnable);
        // Removing any queued run first means a new full load from onResume or deleteChat does not
        // start a second polling chain. The first poll runs 5 seconds after the full load.
        handler.postDelayed(runnable, 5000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on image picker results that carry data. The picked file is sent only if the
        // path from its Uri exists.
        if (requestCode == Constants.CODE_IMAGE_PICKER && data != null) {
            try {
                Uri uri = data.getData();
                File file = new File(uri.getPath());
                if (file.exists()) {
                    sendMessage(null, file, "1");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the whole conversation, and that reload restarts polling through
        // setAutoFetch.
        getAllMessages(null, false);
    }

    @Override
    public void onStop() {
        try {
            // Stops polling and ends any recording in progress. IllegalStateException from stop is
            // caught so super.onStop still runs.
            handler.removeCallbacks(runnable);
            if (mediaRecorder != null)
                mediaRecorder.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        super.onStop();

    }
}
