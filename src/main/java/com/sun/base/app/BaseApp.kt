package com.sun.base.app

/**
 * Key name for the privacy choice. Renaming it orphans values stored under the old name.
 */
const val PRIVACY_POLICY_PREF_KEY = "privacy_policy_pref_key"
