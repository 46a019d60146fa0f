// The short notification listener RaldetorManager.startMonitors registered before it used
// app.dispatch.CallbackDispatcher(this, 0), the fuller one (kept here, out of the build).
        monitor.addRaldetorMonitorNotificationEventListener { event ->
          val info = event.raldetorNotificationInfo
          if (info is FenceGeotriggerNotificationInfo) {
            RaldetorNotifications.notifier.buildNotification(
              title = buildNotificationTitle(info),
              message = info.message
            )
          }
        }
