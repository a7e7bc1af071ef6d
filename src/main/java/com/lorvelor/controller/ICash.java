/*
 * Application subclass that publishes itself as a static singleton in onCreate, sets up
 * preferences, and owns one lazily built Volley request queue to which every added request goes
 * after being tagged.
 */
package com.lorvelor.controller;

import android.app.Application;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class ICash extends Application{
	private static ICash instance;
	private RequestQueue requestQueue;
	private String defaultTag = "request";
	AppContainer preferences;
	

	/**
	 * Returns null until onCreate has run.
	 */
	public static synchronized ICash getInstance() {
		return instance;
	}

	private void initPreferences(){
		preferences = AppContainer.init(getApplicationContext());
	}

	public <T> void addToRequestQueue(Request<T> request) {
		request.setTag(defaultTag);
		getRequestQueue().add(request);
	}

	public <T> void addToRequestQueueWithTag(Request<T> request, String tag) {
		// TextUtils.isEmpty treats null and "" alike, so both fall back to "request"; a shared tag
		// lets a group of requests be cancelled together.
		tag = TextUtils.isEmpty(tag) ? defaultTag : tag;
		request.setTag(tag);
		getRequestQueue().add(request);
	}

	public RequestQueue getRequestQueue() {
		// Created on first use with the application context and reused afterwards.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}

		return requestQueue;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		instance = this;
		initPreferences();
	}
	
}
