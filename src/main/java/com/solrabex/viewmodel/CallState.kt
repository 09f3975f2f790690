package com.solrabex.viewmodel

// IDLE: no call. The app draws IncomingCallScreen for INCOMING and ActiveCallScreen for CALLING and IN_CALL.
enum class CallState { IDLE, CALLING, INCOMING, IN_CALL }
