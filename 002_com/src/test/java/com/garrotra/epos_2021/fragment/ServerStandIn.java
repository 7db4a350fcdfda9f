package com.garrotra.epos_2021.fragment;

import com.garrotra.epos_2021.network.ApiEndPoints;

import java.net.URI;

import stubs.server.EposServer;

/** One server stand-in for the screen tests, at the address ApiEndPoints was loaded with (epos.api_url). */
final class ServerStandIn {

    private static EposServer server;

    static synchronized String api() throws Exception {
        if (server == null) {
            server = EposServer.start(0);
            System.setProperty("epos.api_url", server.url() + "api/");
            if (!ApiEndPoints.BASE_URL.startsWith(server.url())) {
                server.stop();
                server = EposServer.start(URI.create(ApiEndPoints.BASE_URL).getPort());
            }
        }
        return ApiEndPoints.BASE_URL;
    }
}
