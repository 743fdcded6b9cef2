package com.garsano.breathesportapp.utils;

import android.content.Context;

/**
 * The app-version check that would offer a store update through OpenPlayStoreDialog. Nothing runs
 * the check; the dialog reads only the context.
 */
class RetrieveAppVersion {

    Context context;
}
