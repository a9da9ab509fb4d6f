/*
 * Declares an empty class that holds no state and has no behaviour.
 */
package com.zenlemex.common_home.ui

class BarChart
