/*
 * Runs one card-present payment on an internet-connected Stripe Terminal reader inside a dialog
 * and reports the outcome to its dismiss listener. It reads the saved reader (JSON under
 * "card_reader") and the amount from the arguments, initializes the Terminal SDK if needed, then
 * discovers readers at the saved location. It connects to the matching reader or lets the user
 * pick one, has the backend create a payment intent, retrieves it by client secret, collects and
 * confirms the card, then has the backend capture it. Status text goes through sendMessage as
 * local broadcasts to this fragment's own receiver, which updates the message, loader and cancel
 * button on the UI thread. The fields stripeReader, paymentIntentTemp, cancelableDiscovery and
 * cancelableCollect hold the SDK state that the cancel button and onDismiss act on.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.TerminalApplicationDelegate;
import com.stripe.stripeterminal.external.callable.Callback;
import com.stripe.stripeterminal.external.callable.Cancelable;
import com.stripe.stripeterminal.external.callable.DiscoveryListener;
import com.stripe.stripeterminal.external.callable.MobileReaderListener;
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback;
import com.stripe.stripeterminal.external.callable.ReaderCallback;
import com.stripe.stripeterminal.external.models.BatteryStatus;
import com.stripe.stripeterminal.external.models.CollectConfiguration;
import com.stripe.stripeterminal.external.models.ConnectionConfiguration;
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration;
import com.stripe.stripeterminal.external.models.PaymentIntent;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage;
import com.stripe.stripeterminal.external.models.ReaderEvent;
import com.stripe.stripeterminal.external.models.ReaderInputOptions;
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.external.models.SimulateReaderUpdate;
import com.stripe.stripeterminal.external.models.SimulatedCard;
import com.stripe.stripeterminal.external.models.SimulatorConfiguration;
import com.stripe.stripeterminal.external.models.TerminalException;
import com.stripe.stripeterminal.log.LogLevel;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.CardReaderAdapter;
import com.garrotra.epos_2021.comman.CustomTerminalEventListener;
import com.garrotra.epos_2021.comman.CustomTokenProvider;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.DialogDismissDataListener;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.Business;
import com.garrotra.epos_2021.models.BusinessCardReader;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MobileReaderListener callbacks at the end of the class turn reader software-update, display and
 * battery events into status messages through sendMessage.
 */
public class StripeInternetCardReaderPaymentFragment extends DialogFragment implements MobileReaderListener {
    private ProgressBar pbLoading;
    private TextView tvMessage;
    private MaterialButton btnCancel, btnCancelPayment;
    /**
     * Amount in major currency units, read from the arguments; it is multiplied by 100 when the
     * payment intent request is built.
     */
    private Float amount;

    /**
     * Resolved when the fragment is constructed, from the logged-in admin's selected business; its
     * id goes to the token provider and to both backend requests, and its s_account_id chooses the
     * transaction type.
     */
    private Business merchantBusinesses = MyApp.getInstance().myPreferences.getLoggedInAdmin().selected_business;
    boolean readersFound = false;
    /**
     * Set only after a successful connect; onDismiss disconnects the reader only when this is
     * non-null.
     */
    Reader stripeReader;
    boolean readerSelectionDisplayed = false;
    /**
     * Built from the "card_reader" argument; s_location_id scopes discovery and connection,
     * serial_number picks the reader, and s_terminal_id is overwritten with the id of the
     * connected reader.
     */
    private BusinessCardReader cardReader;
    private RecyclerView rvReaders;
    private LinearLayout llReaderView, llLoaderView;

    /**
     * Intent returned by retrievePaymentIntent, kept so the cancel-payment button has something to
     * cancel.
     */
    private PaymentIntent paymentIntentTemp;
    /**
     * Backing list handed to the adapter; the reader picker shows its contents.
     */
    private ArrayList<Object> cardReaderObjects = new ArrayList<>();
    private CardReaderAdapter cardReaderAdapter;
    private DialogDismissDataListener dialogDismissListener;
    /**
     * When true, discovery asks for simulated readers and a simulator configuration is installed
     * first.
     */
    boolean isSimulated = false;

    /**
     * Handle of the running discovery, cancelled in onDismiss.
     */
    private Cancelable cancelableDiscovery;
    /**
     * Handle of the running card collection; the cancel-payment button cancels it before
     * cancelling the intent.
     */
    private Cancelable cancelableCollect;

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the dialog full width while its height follows the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setDialogDismissListener(DialogDismissDataListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_stripe_bluetooth_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the application to the Terminal SDK before initialize() calls initTerminal.
        TerminalApplicationDelegate.onCreate(getActivity().getApplication());

        // Registered before initialize() so that messages from discovery onwards reach the UI;
        // onDismiss unregisters it.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, new IntentFilter(Constants.CARD_READER_MESSAGE));
        if (getArguments() != null) {
            // Later steps read cardReader fields and unbox amount, so the "card_reader" and
            // "amount" arguments are expected.
            cardReader = new Gson().fromJson(getArguments().getString("card_reader"), BusinessCardReader.class);
            amount = getArguments().getFloat("amount");
        }
        // Views and listeners are set up first because initialize() starts discovery, whose
        // callbacks touch these views.
        initViews(view);
        setListeners();
        initialize();
    }

    private void initViews(View view) {
        pbLoading = view.findViewById(R.id.pbLoading);
        tvMessage = view.findViewById(R.id.tvMessage);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnCancelPayment = view.findViewById(R.id.btnCancelPayment);

        llReaderView = view.findViewById(R.id.llReadersView);
        llLoaderView = view.findViewById(R.id.llLoaderView);
        llReaderView.setVisibility(View.GONE);

        rvReaders = view.findViewById(R.id.rvCardReaders);
        rvReaders.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Only Reader items react to a tap: the list is hidden, the loader is shown and the chosen
        // reader is connected at the saved location.
        cardReaderAdapter = new CardReaderAdapter(cardReaderObjects, (pos, objects) -> {
            if (objects instanceof Reader) {
                llLoaderView.setVisibility(View.VISIBLE);
                llReaderView.setVisibility(View.GONE);
                connectReader((Reader) objects, cardReader.s_location_id);

            }
        });
        rvReaders.setAdapter(cardReaderAdapter);

        // The Cancel button stays hidden until a status 2 message arrives.
        btnCancel.setVisibility(View.GONE);
        // Bluetooth is switched on only when the device has an adapter and it is off.
        if (BluetoothAdapter.getDefaultAdapter() != null && !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            BluetoothAdapter.getDefaultAdapter().enable();
        }
    }

    private void setListeners() {
        // onDismiss then does the reader disconnect, discovery cancel and receiver cleanup.
        btnCancel.setOnClickListener(view -> {
            turnOnOffDeviceBluetooth();
            dismiss();
        });
        // Tapping the status text copies it to the clipboard, for example to paste an error code.
        tvMessage.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", tvMessage.getText().toString());
            clipboard.setPrimaryClip(clip);
        });
        btnCancelPayment.setOnClickListener(view -> {
            // Hidden at once so the cancel cannot be started twice.
            btnCancelPayment.setVisibility(View.GONE);
            // The result of cancelling the intent is not acted on in either branch.
            Runnable cancelIntent = () -> Terminal.getInstance().cancelPaymentIntent(paymentIntentTemp, new PaymentIntentCallback() {
                @Override
                public void onSuccess(@NonNull PaymentIntent paymentIntent) {

                }

                @Override
                public void onFailure(@NonNull TerminalException e) {

                }
            });
            // Collection is cancelled before the intent, and the intent is cancelled whether or
            // not that step succeeds; with no collection in progress the intent is cancelled
            // directly.
            if (cancelableCollect != null) {
                cancelableCollect.cancel(new Callback() {
                    @Override
                    public void onSuccess() {
                        cancelIntent.run();
                    }

                    @Override
                    public void onFailure(@NonNull TerminalException e) {
                        LogUtils.e("on failure: " + e.getErrorMessage());
                        cancelIntent.run();
                    }
                });
            } else {
                cancelIntent.run();
            }
        });
    }

    // Switches bluetooth off and back on after a short delay to reset the reader connection
    private void turnOnOffDeviceBluetooth() {
        try {
            final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.disable();
            }
            // Posts to the looper of the calling thread; on a thread with no looper requireNonNull
            // throws and the catch below logs it, leaving Bluetooth off.
            Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
            // Turns the adapter back on after 1000 ms if it is still off.
            handler.postDelayed(() -> {
                if (!bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.enable();
                }
            }, 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared logging callback used for discovery completion, reader disconnects and discovery
     * cancellation.
     */
    final Callback callback = new Callback() {
        @Override
        public void onSuccess() {
            LogUtils.e("On success");
        }

        @Override
        public void onFailure(@NonNull TerminalException e) {
            LogUtils.e("on failure: " + e.getErrorMessage());
        }
    };

    /**
     * Receives the broadcasts from sendMessage: a non-empty message replaces the status text and
     * is copied to the clipboard; status 2 hides the loader and shows Cancel, while 0, 1 or a
     * missing status (read as 0) shows the loader and hides Cancel. For example,
     * sendMessage("Payment Failed", 2) shows that text, stops the spinner and shows Cancel.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null && getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    String message = intent.getStringExtra("message");
                    int status = intent.getIntExtra("status", 0);
                    // An empty or missing message leaves the text as it was, but the status below
                    // is still applied.
                    if (!Validators.isNullOrEmpty(message) && getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            tvMessage.setText(intent.getStringExtra("message"));
                            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setPrimaryClip(ClipData.newPlainText("label", message));
                        });
                    }
                    if (status == 2) {
                        pbLoading.setVisibility(View.GONE);
                        btnCancel.setVisibility(View.VISIBLE);
                    } else {
                        btnCancel.setVisibility(View.GONE);
                        pbLoading.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    };

    /**
     * Starts the SDK only when it is not yet running; the token provider is built from the saved
     * location id and the business id.
     */
    private void initialize() {
        try {
            if (!Terminal.isInitialized()) {
                Terminal.initTerminal(
                        getActivity(),
                        LogLevel.VERBOSE,
                        new CustomTokenProvider(cardReader.s_location_id, merchantBusinesses.id),
                        new CustomTerminalEventListener(getActivity())
                );
            } else {
                LogUtils.e("Terminal already initialized");
            }

        } catch (final TerminalException e) {
            // Any TerminalException from setup reports the location-services message to the
            // listener and closes the dialog without discovering.
            if (dialogDismissListener != null) {
                dialogDismissListener.onDialogDismiss("Location services are required in order to initialize the Terminal", "", "", "");
            }
            dismiss();
            return;
        }

        discoverReaders();
    }

    private void discoverReaders() {
        LogUtils.e("Discovering Readers");
        if (isSimulated) {
            // The simulator is set up with random reader updates, the given simulated card number,
            // and 0 and false for the remaining options.
            final SimulatorConfiguration simulateReaderUpdate = new SimulatorConfiguration(SimulateReaderUpdate.RANDOM,
                    new SimulatedCard("4242424242424242"), 0L, false);
            Terminal.getInstance().setSimulatorConfiguration(simulateReaderUpdate);
        }
        sendMessage("Discovering readers...", 0);
        // Internet discovery with a timeout of 30, limited to the saved location, simulated when
        // isSimulated is set.
        DiscoveryConfiguration.InternetDiscoveryConfiguration config = new DiscoveryConfiguration.InternetDiscoveryConfiguration(
                30,
                cardReader.s_location_id,
                isSimulated);
        cancelableDiscovery = Terminal.getInstance().discoverReaders(config, new DiscoveryListener() {
            @Override
            public void onUpdateDiscoveredReaders(@NonNull List<Reader> list) {
                LogUtils.e("TERMINAL:::Discovery result::" + list.size());
                getActivity().runOnUiThread(() -> {
                    // For example, serials "A1", "b2" and "C3" with a saved "B2" connect to "b2";
                    // with a saved "Z9" all three are shown.
                    if (list.size() == 1) {
                        llLoaderView.setVisibility(View.VISIBLE);
                        llReaderView.setVisibility(View.GONE);
                        connectReader(list.get(0), cardReader.s_location_id);
                    } else {
                        List<Reader> readers = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            LogUtils.e("List:::Serial numner::" + list.get(i).getSerialNumber() + " card reader serial number " + cardReader.serial_number);
                            // Readers with no serial are skipped, and when the saved reader has no
                            // serial nothing matches, so the list is shown.
                            if (cardReader.serial_number != null)
                                if (list.get(i).getSerialNumber() != null)
                                    if (Objects.equals(list.get(i).getSerialNumber().toLowerCase(Locale.getDefault()), cardReader.serial_number.toLowerCase(Locale.getDefault()))) {
                                        readers.add(list.get(i));
                                    }

                        }
                        if (!readers.isEmpty()) {
                            llLoaderView.setVisibility(View.VISIBLE);
                            llReaderView.setVisibility(View.GONE);
                            connectReader(readers.get(0), cardReader.s_location_id);
                        } else {
                            llLoaderView.setVisibility(View.GONE);
                            llReaderView.setVisibility(View.VISIBLE);
                            ArrayList<Object> temp = new ArrayList<>(list);
                            cardReaderAdapter.updateReaders(temp);
                        }
                    }
                });
            }
        }, callback);
    }

    /**
     * On success the reader is kept, its id becomes cardReader.s_terminal_id, and the payment
     * intent is requested on the UI thread; on failure a status 2 message shows the error code and
     * text.
     */
    private void connectReader(Reader reader, String locationId) {
        sendMessage("Connecting to terminal: " + reader.getSerialNumber(), 0);
        final ConnectionConfiguration.InternetConnectionConfiguration config =
                new ConnectionConfiguration.InternetConnectionConfiguration();
        Terminal.getInstance().connectReader(reader, config, new ReaderCallback() {
            @Override
            public void onSuccess(@NonNull Reader r) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    stripeReader = r;
                    // Both backend requests read s_terminal_id, so after a connect they send the
                    // connected reader's id.
                    cardReader.s_terminal_id = r.getId();
                    createPaymentIntent();
                });
            }

            @Override
            public void onFailure(@NonNull TerminalException e) {
                e.printStackTrace();
                sendMessage("Terminal Exception\nCode:" + e.getErrorCode().toString() + "\n" + e.getErrorMessage() + "\n", 2);
            }
        });
    }

    /**
     * Builds the backend request for a new intent: amount is converted to minor units, e.g. 12.5
     * becomes 1250 before formatting with the app's shared number format, and the currency is
     * fixed to GBP.
     */
    private HashMap<String, String> generatePaymentIntentParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("amount", MyApp.df.format(amount * 100.0f));
        params.put("currency", "GBP");
        // A business without s_account_id is charged as "merchant", any other as "connect".
        params.put("transaction_type", merchantBusinesses.s_account_id == null ? "merchant" : "connect");
        params.put("business_id", merchantBusinesses.id);
        // Falls back to the saved reader's own id when no terminal id has been set.
        if (cardReader.s_terminal_id != null) {
            params.put("s_terminal_id", cardReader.s_terminal_id);
        } else {
            params.put("s_terminal_id", cardReader.id);
        }
        return params;
    }

    /**
     * Posts the parameters; the response's payment_intent.client_secret is used to load the intent
     * into the SDK before card collection starts.
     */
    private void createPaymentIntent() {
        AndroidNetworking.post(ApiEndPoints.PAYMENT_INTENT)
                .addBodyParameter(generatePaymentIntentParams())
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A response without "payment_intent" sends no message and starts no
                            // collection, so the dialog stays on its current message; a JSON error
                            // is only logged.
                            if (response.has("payment_intent")) {
                                String clientSecret = response.getJSONObject("payment_intent").getString("client_secret");
                                Terminal.getInstance().retrievePaymentIntent(clientSecret, new PaymentIntentCallback() {
                                    @Override
                                    public void onSuccess(@NonNull PaymentIntent paymentIntent) {
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        // Stored before the cancel button appears, so the button
                                        // always has an intent to cancel.
                                        paymentIntentTemp = paymentIntent;
                                        sendMessage("Please present card", 0);
                                        getActivity().runOnUiThread(() -> {
                                            btnCancelPayment.setVisibility(View.VISIBLE);
                                            collectPaymentMethod(paymentIntent);
                                        });
                                    }

                                    @Override
                                    public void onFailure(@NonNull TerminalException e) {
                                        LogUtils.e("Error while retriving intent");
                                        e.printStackTrace();
                                        sendMessage("Payment Failed", 2);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        LogUtils.e("MOTO PAYMENT ERROR");
                        LogUtils.e(anError.getErrorBody());
                        // Any network or HTTP error ends the flow with status 2, which shows the
                        // Cancel button.
                        sendMessage("Payment Failed", 2);
                    }
                });
    }

    /**
     * Waits for a card on the reader with a default configuration; the returned handle lets the
     * cancel-payment button stop this step. A collected card goes on to confirmation; any failure
     * ends with status 2.
     */
    private void collectPaymentMethod(PaymentIntent paymentIntent) {
        LogUtils.e("Collecting Payment method");
        CollectConfiguration config = new CollectConfiguration.Builder().build();
        cancelableCollect = Terminal.getInstance().collectPaymentMethod(paymentIntent, new PaymentIntentCallback() {
            @Override
            public void onSuccess(@NonNull PaymentIntent paymentIntent) {
                LogUtils.e("Processing payment intent");
                sendMessage("Processing payment", 0);
                processPayment(paymentIntent);
            }

            @Override
            public void onFailure(@NonNull TerminalException exception) {
                sendMessage("Error while processing payment", 2);
                LogUtils.e(new Gson().toJson(exception));
                LogUtils.e("Error while collecting payment method:" + exception.getErrorCode());
                exception.printStackTrace();
            }
        }, config);
    }

    /**
     * Confirms the collected intent through the SDK, then hands it to the backend for capture; a
     * failure shows the SDK's error text with status 2.
     */
    private void processPayment(PaymentIntent paymentIntent) {
        LogUtils.e("Process payment intent");
        Terminal.getInstance().confirmPaymentIntent(paymentIntent, new PaymentIntentCallback() {
            @Override
            public void onSuccess(@NonNull PaymentIntent paymentIntent) {
                capturePaymentIntent(paymentIntent);
            }

            @Override
            public void onFailure(@NonNull TerminalException e) {
                LogUtils.e(e.getErrorMessage());
                LogUtils.e("Process payment error");
                sendMessage(e.getErrorMessage(), 2);
            }
        });
    }

    /**
     * Capture request: the intent id, the business id and the same terminal-id fallback as the
     * create request.
     */
    private HashMap<String, String> getCapturePaymentIntentParams(String payment_intent_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("payment_intent_id", payment_intent_id);
        params.put("business_id", merchantBusinesses.id);
        if (cardReader.s_terminal_id != null) {
            params.put("s_terminal_id", cardReader.s_terminal_id);
        } else {
            params.put("s_terminal_id", cardReader.id);
        }
        return params;
    }

    /**
     * A successful capture sends status 1, reads the card brand and last four digits from the
     * first charge, disconnects the reader, passes the intent, brand and last4 to the listener and
     * closes the dialog.
     */
    private void capturePaymentIntent(PaymentIntent paymentIntent) {
        try {
            AndroidNetworking.post(ApiEndPoints.CAPTURE_PAYMENT_INTENT)
                    .addBodyParameter(getCapturePaymentIntentParams(paymentIntent.getId()))
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            sendMessage("Payment successful", 1);
                            String brand = "";
                            String last4 = "";
                            if (response != null) {
                                try {
                                    // getJSONObject and getJSONArray throw on a missing key, so
                                    // any gap in
                                    // charges.data[0].payment_method_details.card_present lands in
                                    // the catch, and a missing card_present leaves brand and last4
                                    // empty.
                                    JSONObject charges = response.getJSONObject("charges");
                                    if (charges != null) {
                                        JSONArray data = charges.getJSONArray("data");
                                        if (data.length() > 0) {
                                            JSONObject paymentMethodDetails = data.getJSONObject(0).getJSONObject("payment_method_details");
                                            if (paymentMethodDetails != null) {
                                                JSONObject cardPresent = paymentMethodDetails.getJSONObject("card_present");
                                                brand = cardPresent != null && cardPresent.has("brand") ? cardPresent.getString("brand") : "";
                                                if (cardPresent != null && cardPresent.has("last4")) {
                                                    last4 = cardPresent.getString("last4");
                                                } else {
                                                    last4 = "";
                                                }
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    last4 = "";
                                }
                            }
                            // stripeReader stays set, so onDismiss calls disconnectReader a second
                            // time; that call is inside a try.
                            Terminal.getInstance().disconnectReader(callback);
                            if (dialogDismissListener != null) {
                                dialogDismissListener.onDialogDismiss(paymentIntent, brand, last4, "");
                            }
                            dismiss();
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            // Only codes above 400 parse the body as ApiError: a 422 shows
                            // "Payment Failed: " plus the server message, while a 400 or lower
                            // shows the bare prefix.
                            if (anError.getErrorCode() > 400) {
                                ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                sendMessage("Payment Failed: " + (apiError != null ? apiError.getMessage() : ""), 2);
                            } else {
                                sendMessage("Payment Failed: ", 2);
                            }
                            LogUtils.e("MOTO PAYMENT ERROR");
                            LogUtils.e(anError.getErrorBody());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Status 2 stops the loader and shows the cancel button, any other status shows the loader
    private void sendMessage(String message, int status) {
        // Status 1 marks a captured payment. The broadcast is local, so only receivers in this
        // app, here this fragment's own, see it; a null message adds no "message" extra and the
        // receiver keeps the current text.
        Intent intent = new Intent(Constants.CARD_READER_MESSAGE);
        intent.putExtra("status", status);
        LogUtils.e("TERMINAL::" + message);
        if (message != null) {
            intent.putExtra("message", message);
        }
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        LogUtils.e("Dismissed");
        if (stripeReader != null) {
            try {
                Terminal.getInstance().disconnectReader(callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cancelableDiscovery != null) {
            cancelableDiscovery.cancel(callback);
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Reader software-update events only change the status text, always with status 0 so the
     * loader stays visible.
     */
    @Override
    public void onStartInstallingUpdate(@NonNull ReaderSoftwareUpdate readerSoftwareUpdate, @NonNull Cancelable cancelable) {
        sendMessage("Update installing", 0);
    }

    @Override
    public void onReportReaderSoftwareUpdateProgress(float progress) {
        // Progress is scaled by 100 before formatting, so 0.42 shows as about "Updating 42%",
        // depending on the shared number format.
        sendMessage("Updating " + MyApp.df.format(progress * 100.0f) + "%", 0);
    }

    @Override
    public void onFinishInstallingUpdate(ReaderSoftwareUpdate readerSoftwareUpdate, TerminalException e) {
        sendMessage("Finishing Updating", 0);
    }

    @Override
    public void onReportAvailableUpdate(@NonNull ReaderSoftwareUpdate readerSoftwareUpdate) {
        sendMessage("Update available", 0);
    }

    @Override
    public void onRequestReaderDisplayMessage(@NonNull ReaderDisplayMessage readerDisplayMessage) {
        // Shows the SDK's text form of the display message requested by the reader.
        sendMessage("Message\n" + readerDisplayMessage.toString(), 0);
    }

    @Override
    public void onReportLowBatteryWarning() {
        sendMessage("Low battery please recharge the reader", 0);
    }

    /**
     * Battery level changes are ignored; only the low-battery warning above reaches the user.
     */
    @Override
    public void onBatteryLevelUpdate(float batteryLevel, @NonNull BatteryStatus batteryStatus, boolean isCharging) {

    }

    /**
     * Reader events produce no message.
     */
    @Override
    public void onReportReaderEvent(@NonNull ReaderEvent readerEvent) {

    }

    /**
     * Input requests from the reader produce no message; the prompt shown stays "Please present
     * card".
     */
    @Override
    public void onRequestReaderInput(@NonNull ReaderInputOptions readerInputOptions) {

    }
}
