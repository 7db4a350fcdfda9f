package com.stripe.stripeterminal;

import android.content.Context;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.stripe.stripeterminal.external.callable.Callback;
import com.stripe.stripeterminal.external.callable.Cancelable;
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback;
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider;
import com.stripe.stripeterminal.external.callable.DiscoveryListener;
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback;
import com.stripe.stripeterminal.external.callable.ReaderCallback;
import com.stripe.stripeterminal.external.callable.TerminalListener;
import com.stripe.stripeterminal.external.models.CollectConfiguration;
import com.stripe.stripeterminal.external.models.ConnectionConfiguration;
import com.stripe.stripeterminal.external.models.ConnectionStatus;
import com.stripe.stripeterminal.external.models.ConnectionTokenException;
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration;
import com.stripe.stripeterminal.external.models.PaymentIntent;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.SimulatorConfiguration;
import com.stripe.stripeterminal.external.models.TerminalException;
import com.stripe.stripeterminal.external.models.TerminalException.TerminalErrorCode;
import com.stripe.stripeterminal.log.LogLevel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stands in for Stripe Terminal (com.stripe:stripeterminal, not served): the card reader and Stripe's service behind
 * it. Stripe's part is the server stand-in's stripe/ resources (setting stripe.api_url, else epos.api_url + "stripe/"),
 * asked with the connection token that the app's provider hands over: discovery lists the readers registered at the
 * location, a payment intent is retrieved by its client secret, the connected reader reads the card presented to it
 * (the simulator's card, else Stripe's test Visa) and confirming hands that card to Stripe, ready to be captured.
 */
public class Terminal {
    private static final String TEST_CARD = "4242424242424242";
    private static Terminal instance;

    private final ConnectionTokenProvider tokenProvider;
    private final TerminalListener listener;
    private final List<Reader> discovered = new ArrayList<>();
    private SimulatorConfiguration simulatorConfiguration;
    private Reader connectedReader;
    private String connectionToken;

    private Terminal(ConnectionTokenProvider tokenProvider, TerminalListener listener) {
        this.tokenProvider = tokenProvider;
        this.listener = listener;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static void initTerminal(Context context, LogLevel logLevel, ConnectionTokenProvider tokenProvider, TerminalListener listener) throws TerminalException {
        if (TerminalApplicationDelegate.application == null)
            throw new TerminalException(TerminalErrorCode.READER_ERROR, "TerminalApplicationDelegate.onCreate was not called");
        instance = new Terminal(tokenProvider, listener);
    }

    public static Terminal getInstance() {
        if (instance == null) throw new IllegalStateException("initTerminal must be called first");
        return instance;
    }

    private static String api() {
        return System.getProperty("stripe.api_url", System.getProperty("epos.api_url", "http://127.0.0.1:8090/api/") + "stripe/");
    }

    public void setSimulatorConfiguration(SimulatorConfiguration simulatorConfiguration) {
        this.simulatorConfiguration = simulatorConfiguration;
    }

    public Cancelable discoverReaders(DiscoveryConfiguration config, DiscoveryListener discoveryListener, Callback callback) {
        boolean[] canceled = {false};
        String location = ((DiscoveryConfiguration.InternetDiscoveryConfiguration) config).getLocation();
        withToken(callback::onFailure, token -> AndroidNetworking.get(api() + "readers")
                .addQueryParameter("location", location)
                .addQueryParameter("connection_token", token)
                .build().getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray readers) {
                        if (canceled[0]) return;
                        discovered.clear();
                        for (int i = 0; i < readers.length(); i++) {
                            JSONObject r = readers.optJSONObject(i);
                            discovered.add(new Reader(r.optString("id"), r.optString("serial_number"), r.optString("label"), r.optString("location")));
                        }
                        discoveryListener.onUpdateDiscoveredReaders(new ArrayList<>(discovered));
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (!canceled[0]) callback.onFailure(apiError(anError));
                    }
                }));
        // Canceling only sets a flag, so a response that arrives later is dropped. The HTTP
        // request keeps running, and the cancel callback succeeds at once.
        return cancelCallback -> {
            canceled[0] = true;
            cancelCallback.onSuccess();
        };
    }

    public void connectReader(Reader reader, ConnectionConfiguration config, ReaderCallback callback) {
        if (!discovered.contains(reader)) {
            callback.onFailure(new TerminalException(TerminalErrorCode.READER_ERROR, "Reader " + reader.getSerialNumber() + " was not discovered"));
            return;
        }
        connectedReader = reader;
        listener.onConnectionStatusChange(ConnectionStatus.CONNECTED);
        callback.onSuccess(reader);
    }

    public void disconnectReader(Callback callback) {
        if (connectedReader == null) {
            callback.onFailure(new TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader is connected"));
            return;
        }
        connectedReader = null;
        listener.onConnectionStatusChange(ConnectionStatus.NOT_CONNECTED);
        callback.onSuccess();
    }

    public void retrievePaymentIntent(String clientSecret, PaymentIntentCallback callback) {
        withToken(callback::onFailure, token -> AndroidNetworking.get(api() + "payment_intents")
                .addQueryParameter("client_secret", clientSecret)
                .addQueryParameter("connection_token", token)
                .build().getAsJSONObject(intentListener(callback)));
    }

    /** The connected reader reads the card presented to it, at once: a later cancel finds the card read. */
    public Cancelable collectPaymentMethod(PaymentIntent intent, PaymentIntentCallback callback, CollectConfiguration config) {
        if (connectedReader == null) {
            callback.onFailure(new TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader is connected"));
        } else if (!"requires_payment_method".equals(intent.getStatus())) {
            callback.onFailure(new TerminalException(TerminalErrorCode.STRIPE_API_ERROR, "The payment intent is " + intent.getStatus()));
        } else {
            // Unlike a real reader, which waits for a card to be presented, collection succeeds at
            // once here. The brand is guessed from the first digit (4 visa, 5 mastercard, 3 amex),
            // so 4242424242424242 gives visa with last4 4242.
            String card = simulatorConfiguration != null ? simulatorConfiguration.getSimulatedCard().getTestCardNumber() : TEST_CARD;
            String brand = card.startsWith("4") ? "visa" : card.startsWith("5") ? "mastercard" : card.startsWith("3") ? "amex" : "unknown";
            callback.onSuccess(new PaymentIntent(intent.getId(), intent.getAmount(), "requires_confirmation", brand, card.substring(card.length() - 4)));
        }
        // The returned Cancelable always reports failure, because collection has already finished
        // by the time it can be called.
        return cancelCallback -> cancelCallback.onFailure(new TerminalException(TerminalErrorCode.READER_ERROR, "The collection has ended"));
    }

    public void confirmPaymentIntent(PaymentIntent intent, PaymentIntentCallback callback) {
        if (connectedReader == null) {
            callback.onFailure(new TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader is connected"));
            return;
        }
        withToken(callback::onFailure, token -> AndroidNetworking.post(api() + "payment_intents/confirm")
                .addBodyParameter("payment_intent_id", intent.getId())
                .addBodyParameter("card_brand", intent.getCardBrand())
                .addBodyParameter("card_last4", intent.getLast4())
                .addBodyParameter("reader", connectedReader.getId())
                .addBodyParameter("connection_token", token)
                .build().getAsJSONObject(intentListener(callback)));
    }

    public void cancelPaymentIntent(PaymentIntent intent, PaymentIntentCallback callback) {
        withToken(callback::onFailure, token -> AndroidNetworking.post(api() + "payment_intents/cancel")
                .addBodyParameter("payment_intent_id", intent.getId())
                .addBodyParameter("connection_token", token)
                .build().getAsJSONObject(intentListener(callback)));
    }

    /**
     * The first token fetched is kept for the Terminal's life and reused for every request. Unlike
     * Stripe Terminal, which fetches a new token when the old one expires, this never asks the
     * provider again.
     */
    private void withToken(Consumer<TerminalException> failure, Consumer<String> next) {
        if (connectionToken != null) {
            next.accept(connectionToken);
            return;
        }
        tokenProvider.fetchConnectionToken(new ConnectionTokenCallback() {
            @Override
            public void onSuccess(String token) {
                connectionToken = token;
                next.accept(token);
            }

            @Override
            public void onFailure(ConnectionTokenException e) {
                failure.accept(new TerminalException(TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR, String.valueOf(e.getMessage())));
            }
        });
    }

    private static JSONObjectRequestListener intentListener(PaymentIntentCallback callback) {
        return new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject o) {
                callback.onSuccess(new PaymentIntent(o.optString("id"), o.optLong("amount"), o.optString("status"),
                        o.optString("card_brand", null), o.optString("card_last4", null)));
            }

            @Override
            public void onError(ANError anError) {
                callback.onFailure(apiError(anError));
            }
        };
    }

    private static TerminalException apiError(ANError anError) {
        return new TerminalException(TerminalErrorCode.STRIPE_API_ERROR, anError.getErrorBody() != null ? anError.getErrorBody() : String.valueOf(anError.getMessage()));
    }
}
