package unnamed

/** EventBus events posted and received across the app's screens. */

/** Posted after a logout or an account change: -1 logged out, 1 a mobile bound. */
class LogoutEvent(val code: Int)

class LoginSuccessEvent(val code: Int)

/** A video's like state changed. */
class LikeVideoEvent

class DialogClosedEvent

class RingtoneOrderClosedEvent

class RingtoneSettingsEvent

class WallpaperSettingsEvent(val isSuccess: Boolean)

class WallpaperAlreadySetEvent
