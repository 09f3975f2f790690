package app.ui

/** The assistant's answer when the server can't be reached: a pointer picked by the question's topic. */
fun fallbackReply(message: String): String {
    val q = message.lowercase()
    return when {
        "coin" in q -> "Coins ke liye daily bonus, tasks, videos aur queue try karo. 🪙"
        "boost" in q -> "Boost: 2h = 20, 6h = 35, 12h = 60, 24h = 100 coins. 🚀"
        "refer" in q || "invite" in q -> "Dost ko invite karo: dono ko +20 coins milenge. 🎁"
        else -> "Abhi server se baat nahi ho pa rahi, thodi der baad poochho. 🤖"
    }
}
