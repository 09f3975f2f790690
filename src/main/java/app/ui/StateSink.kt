package app.ui

typealias StateSink = kotlinx.coroutines.flow.FlowCollector<Any?>
