// Stands in for the app's own server, which can't be had: its REST API (under /api, the paths of
// com.solrabex.network.ApiService) and its Socket.IO events (com.solrabex.network.SocketManager),
// as README "Server API" lists them. Everything is kept in memory and every reply comes from the
// state that earlier calls made: accounts and tokens, coins and their rules, rooms and messages,
// files, friends, blocks, groups, the sub-for-sub queue, calls and voice chat.
// Start: PORT=0 node server.js  (0 = a free port; prints "listening on PORT" once ready).
'use strict';
const crypto = require('crypto');
const http = require('http');
const express = require('express');
const multer = require('multer');
const { Server } = require('socket.io');

const MAX_FILE = 50 * 1024 * 1024;
const DAY_MS = 24 * 3600 * 1000;
const BOOST_COSTS = { '2h': 20, '6h': 35, '12h': 60, '24h': 100 };
const SUB_PLANS = { 1000: 100, 5000: 500, 10000: 1500 };
const DISAPPEAR_SECONDS = [0, 24 * 3600, 7 * 24 * 3600, 90 * 24 * 3600];
const STREAK_BONUS = { 7: 5, 14: 5, 30: 5, 60: 5, 100: 10 };
const CARD_REWARD = { owner: 3, online: 2, p2p: 1 };
const QUEUE_REWARD = 5;
const REFERRAL_COINS = 20;
const TASKS = [
  { _id: 'daily_bonus', title: 'Daily bonus lo', description: 'Aaj ka bonus claim karo', type: 'daily_bonus', targetCount: 1, coinReward: 2, icon: '🎁' },
  { _id: 'watch_3', title: '3 videos dekho', description: 'Videos dekh kar coins kamao', type: 'watch', targetCount: 3, coinReward: 5, icon: '▶' },
  { _id: 'subscribe_2', title: '2 channels subscribe karo', description: 'Queue ya cards se subscribe karo', type: 'subscribe', targetCount: 2, coinReward: 5, icon: '🔔' },
  { _id: 'message_5', title: '5 messages bhejo', description: 'Chat mein 5 messages bhejo', type: 'message', targetCount: 5, coinReward: 3, icon: '💬' },
];
const VERSION = {
  versionCode: Number(process.env.VERSION_CODE || 1),
  versionName: process.env.VERSION_NAME || '1.0',
  changelog: process.env.VERSION_CHANGELOG || '',
  forceUpdate: process.env.FORCE_UPDATE === 'true',
};
const COMMUNITY = 'community';

// ── State ──
const users = new Map();      // id -> user
const tokens = new Map();     // token -> user id
const rooms = new Map();      // id -> room
const messages = new Map();   // room id -> [message]
const requests = new Map();   // id -> chat request
const files = new Map();      // name -> { buffer, type }
const matches = new Map();    // id -> queue match
const waiting = [];           // user ids waiting in the queue
const promos = [];            // paid video promotions
const orders = [];            // paid subscriber orders
const notices = [];
const calls = new Map();      // id -> call
const voiceChats = new Map(); // room id -> Map(user id -> participant)
const sockets = new Map();    // user id -> Set(socket)
messages.set(COMMUNITY, []);

const newId = () => crypto.randomBytes(12).toString('hex');
const now = () => new Date().toISOString();
const today = () => now().slice(0, 10);
const yesterday = () => new Date(Date.now() - DAY_MS).toISOString().slice(0, 10);

class HttpError extends Error { constructor(status, message) { super(message); this.status = status; } }
const fail = (status, message) => { throw new HttpError(status, message); };

// ── Users and coins ──
function profile(u) {
  return { _id: u._id, channelName: u.channelName, profilePic: u.profilePic, channelUrl: u.channelUrl, coins: u.coins,
    subscribersGiven: u.subscribersGiven, subscribersReceived: u.subscribersReceived, totalEarned: u.totalEarned };
}
const friendUser = (u) => ({ _id: u._id, channelName: u.channelName, profilePic: u.profilePic, coins: u.coins,
  totalEarned: u.totalEarned, subscribersGiven: u.subscribersGiven });
const chatUser = (u) => ({ _id: u._id, channelName: u.channelName, profilePic: u.profilePic });

function addCoins(u, amount, description) {
  u.coins += amount;
  if (amount > 0) u.totalEarned += amount;
  u.transactions.unshift({ _id: newId(), amount, description, createdAt: now() });
}
function spendCoins(u, amount, description) {
  if (u.coins < amount) return false;
  addCoins(u, -amount, description);
  return true;
}
function count(u, type) {
  if (u.counts.day !== today()) u.counts = { day: today() };
  u.counts[type] = (u.counts[type] || 0) + 1;
}
const countOf = (u, type) => (u.counts.day === today() ? u.counts[type] || 0 : 0);
const isOnline = (id) => (sockets.get(id) || new Set()).size > 0;
const isBoosted = (u) => u.boostedUntil > Date.now();
const openOrder = (u) => orders.find((o) => o.userId === u._id && o.remaining > 0);
function notify(userId, title, message) {
  notices.unshift({ _id: newId(), userId, title, message, subAdminCode: null, createdAt: now() });
}

function uniqueCode() {
  for (;;) {
    const code = crypto.randomBytes(6).toString('base64').replace(/[^A-Z0-9]/gi, '').toUpperCase().slice(0, 8);
    if (code.length === 8 && ![...users.values()].some((u) => u.referralCode === code)) return code;
  }
}

// ── Rooms ──
const isMember = (room, userId) => room._id === COMMUNITY || room.members.has(userId);
const isGroupAdmin = (room, userId) => room.ownerId === userId || room.subAdmins.has(userId);
const can = (room, userId, right) => room.ownerId === userId || (room.subAdmins.get(userId) || {})[right] === true;
function dmRoom(a, b) {
  return [...rooms.values()].find((r) => !r.isGroup && r.members.has(a) && r.members.has(b));
}
function roomOf(id, userId) {
  if (id === COMMUNITY) return { _id: COMMUNITY, isGroup: true, members: new Set(), subAdmins: new Map(), ownerId: '', disappearing: 0 };
  const room = rooms.get(id);
  if (!room) fail(404, 'Room not found');
  if (!isMember(room, userId)) fail(403, 'Not a member');
  return room;
}
function roomView(room, userId) {
  let name = room.name, pic = room.pic, otherUserId = null;
  if (!room.isGroup) {
    const other = users.get([...room.members].find((m) => m !== userId) || userId);
    name = other.channelName; pic = other.profilePic; otherUserId = other._id;
  }
  const readAt = room.readAt.get(userId) || '';
  const unread = (messages.get(room._id) || []).filter((m) => m.senderId !== userId && m.createdAt > readAt).length;
  const subAdmins = [...room.subAdmins.entries()].map(([id, p]) => ({ userId: id, ...p }));
  return { _id: room._id, name, isGroup: room.isGroup, pic, description: room.description, lastMessage: room.lastMessage,
    lastTime: room.lastTime, otherUserId, ownerId: room.ownerId, subAdmins: room.isGroup ? subAdmins : null,
    disappearing: room.disappearing, unread };
}
function createRoom(fields) {
  const room = { _id: newId(), name: '', isGroup: false, pic: '', description: '', lastMessage: '', lastTime: now(),
    ownerId: '', members: new Set(), subAdmins: new Map(), banned: new Set(), invited: new Set(), inviteToken: null,
    disappearing: 0, readAt: new Map(), ...fields };
  rooms.set(room._id, room);
  messages.set(room._id, []);
  return room;
}
function groupInfo(room, userId) {
  return { room: roomView(room, userId), isAdmin: isGroupAdmin(room, userId), ownerId: room.ownerId,
    members: [...room.members].map((id) => chatUser(users.get(id))) };
}
function memberKey(room, key) {
  const id = [...room.members].find((m) => m === key || users.get(m).channelName === key);
  if (!id) fail(404, 'Member not found');
  return id;
}
function findMessage(msgId) {
  for (const [roomId, list] of messages) {
    const m = list.find((x) => x._id === msgId);
    if (m) return { roomId, m, list };
  }
  fail(404, 'Message not found');
}
function purgeExpired(room) {
  const secs = DISAPPEAR_SECONDS[room.disappearing] || 0;
  if (!secs) return;
  const limit = new Date(Date.now() - secs * 1000).toISOString();
  const list = messages.get(room._id);
  const gone = list.filter((m) => m.createdAt < limit);
  if (!gone.length) return;
  messages.set(room._id, list.filter((m) => m.createdAt >= limit));
  gone.forEach((m) => toRoom(room, 'message_deleted', { msgId: m._id, roomId: room._id }));
}
function blockedBetween(room, userId) {
  if (room.isGroup) return false;
  const other = [...room.members].find((m) => m !== userId);
  return other && (users.get(userId).blocked.has(other) || users.get(other).blocked.has(userId));
}

// ── Socket delivery ──
function toUser(userId, event, payload) {
  (sockets.get(userId) || []).forEach((s) => s.emit(event, payload));
}
function toRoom(room, event, payload, exceptUserId) {
  if (room._id === COMMUNITY) { io.sockets.sockets.forEach((s) => s.data.userId !== exceptUserId && s.emit(event, payload)); return; }
  room.members.forEach((id) => id !== exceptUserId && toUser(id, event, payload));
}
function postMessage(room, sender, fields) {
  if (blockedBetween(room, sender._id)) fail(403, 'Blocked');
  const msg = { _id: newId(), roomId: room._id, senderId: sender._id, senderName: sender.channelName,
    senderPic: sender.profilePic, text: '', createdAt: now(), fileUrl: null, fileType: null, fileName: null,
    fileSize: null, replyTo: null, reactions: {}, edited: false, pinned: false, ...fields };
  messages.get(room._id).push(msg);
  if (room._id !== COMMUNITY) {
    room.lastMessage = msg.text || (msg.fileName ? '📎 ' + msg.fileName : '');
    room.lastTime = msg.createdAt;
    room.readAt.set(sender._id, msg.createdAt);
    room.members.forEach((id) => { if (id !== sender._id && !isOnline(id)) users.get(id).offline.push(msg); });
  }
  count(sender, 'message');
  toRoom(room, 'new_message', msg);
  return msg;
}

// ── Queue ──
function matchView(match, userId) {
  const partner = users.get(match.users.find((id) => id !== userId));
  return { matchId: match._id, channelName: partner.channelName, profilePic: partner.profilePic,
    channelUrl: partner.channelUrl, coinsReward: QUEUE_REWARD, cardType: 'p2p' };
}
function queueState(u) {
  const match = [...matches.values()].find((m) => !m.done && m.users.includes(u._id));
  if (match) {
    const partnerId = match.users.find((id) => id !== u._id);
    return { status: 'matched', match: matchView(match, u._id), partnerConfirmed: match.confirmed.has(partnerId), coins: u.coins };
  }
  return { status: waiting.includes(u._id) ? 'waiting' : 'idle', match: null, partnerConfirmed: false, coins: u.coins };
}
function tryMatch(userId) {
  const u = users.get(userId);
  const i = waiting.findIndex((id) => id !== userId && !u.subscribedTo.has(id) && !users.get(id).subscribedTo.has(userId)
    && id !== u.lastSkipped);
  if (i < 0) return;
  const partnerId = waiting[i];
  [userId, partnerId].forEach((id) => waiting.splice(waiting.indexOf(id), 1));
  const match = { _id: newId(), users: [userId, partnerId], confirmed: new Set(), done: false };
  u.lastSkipped = users.get(partnerId).lastSkipped = null;
  matches.set(match._id, match);
  toUser(partnerId, 'queue_update', queueState(users.get(partnerId)));
  toUser(userId, 'queue_update', queueState(u));
}
function cancelMatch(u) {
  const match = [...matches.values()].find((m) => !m.done && m.users.includes(u._id));
  if (!match) return;
  match.done = true;
  const partnerId = match.users.find((id) => id !== u._id);
  users.get(partnerId).lastSkipped = u._id;
  if (!waiting.includes(partnerId)) waiting.push(partnerId);
  toUser(partnerId, 'queue_update', queueState(users.get(partnerId)));
  tryMatch(partnerId);
}
function subscribe(u, target) {
  u.subscribedTo.add(target._id);
  u.subscribersGiven++;
  target.subscribersReceived++;
  count(u, 'subscribe');
  const order = openOrder(target);
  if (order && --order.remaining === 0) notify(target._id, '✅ Order complete', `Aapke ${order.total} subscribers poore ho gaye`);
}

// ── HTTP ──
const app = express();
app.use(express.json({ limit: '1mb' }));
const upload = multer({ storage: multer.memoryStorage(), limits: { fileSize: MAX_FILE } });
const origin = (req) => `${req.protocol}://${req.get('host')}`;

function auth(req, res, next) {
  const value = (req.get('Authorization') || '').replace(/^Bearer\s+/i, '');
  const user = users.get(tokens.get(value));
  if (!user) return res.status(401).json({ error: 'Unauthorized' });
  req.user = user;
  next();
}
// Wraps a handler: its return value is the JSON reply, an HttpError its status.
const h = (fn) => (req, res) => {
  try {
    const out = fn(req, req.user);
    res.json(out === undefined ? { success: true } : out);
  } catch (e) {
    if (!(e instanceof HttpError)) console.error(e);
    res.status(e.status || 500).json({ error: e.message });
  }
};
const api = express.Router();
const str = (v) => (typeof v === 'string' ? v : '');

api.post('/auth/login', h((req) => {
  const { channelId, channelName, profilePic } = req.body || {};
  if (!str(channelId) || !str(channelName)) fail(400, 'channelId and channelName are required');
  let u = [...users.values()].find((x) => x.channelId === channelId);
  if (!u) {
    u = { _id: newId(), channelId, channelName, profilePic: str(profilePic), channelUrl: `https://www.youtube.com/channel/${channelId}`,
      coins: 0, subscribersGiven: 0, subscribersReceived: 0, totalEarned: 0, transactions: [], referralCode: uniqueCode(),
      referredBy: null, lastBonusDay: null, currentStreak: 0, longestStreak: 0, fcmToken: null, friendsAdded: new Set(),
      blocked: new Set(), starred: new Set(), muted: new Set(), subscribedTo: new Set(), claimedTasks: {}, claimedPromos: new Set(),
      counts: { day: today() }, offline: [], review: null, boostedUntil: 0, lastSkipped: null, createdAt: now() };
    users.set(u._id, u);
    notify(u._id, 'Welcome', `Welcome ${channelName}! Daily bonus aur tasks se coins kamao.`);
  } else {
    u.channelName = channelName;
    if (str(profilePic)) u.profilePic = profilePic;
  }
  const token = crypto.randomBytes(24).toString('hex');
  tokens.set(token, u._id);
  return { token, user: profile(u) };
}));
api.get('/version', h((req) => ({ ...VERSION, downloadUrl: `${origin(req)}/download/app.apk` })));

api.use(auth);
api.get('/user/profile', h((req, u) => profile(u)));
api.post('/user/push-token', h((req, u) => {
  if (!str(req.body.fcmToken)) fail(400, 'fcmToken is required');
  u.fcmToken = req.body.fcmToken;
}));

// Coins and rewards
api.post('/rewards/daily-bonus', h((req, u) => {
  if (u.lastBonusDay === today()) return { success: false, coins: u.coins, message: 'Aaj ka bonus le liya hai, kal aana', streak: u.currentStreak };
  u.currentStreak = u.lastBonusDay === yesterday() ? u.currentStreak + 1 : 1;
  u.longestStreak = Math.max(u.longestStreak, u.currentStreak);
  u.lastBonusDay = today();
  const earned = 2 + (STREAK_BONUS[u.currentStreak] || 0);
  addCoins(u, earned, `Daily bonus (day ${u.currentStreak})`);
  count(u, 'daily_bonus');
  return { success: true, coins: u.coins, message: `✅ +${earned} coins mile!`, streak: u.currentStreak };
}));
api.get('/rewards/streak', h((req, u) => ({
  currentStreak: [today(), yesterday()].includes(u.lastBonusDay) ? u.currentStreak : 0, longestStreak: u.longestStreak })));
api.post('/rewards/watch', h((req, u) => {
  const coins = Number(req.body.coinsPerWatch);
  if (!Number.isInteger(coins) || coins < 1 || coins > 10) fail(400, 'coinsPerWatch must be 1..10');
  if (countOf(u, 'watch') >= 50) fail(429, 'Aaj ki watch limit poori');
  addCoins(u, coins, 'Video watch reward');
  count(u, 'watch');
  return { coins: u.coins, earned: coins };
}));
api.get('/tasks/daily', h((req, u) => ({
  date: today(),
  tasks: TASKS.map((t) => {
    const progress = Math.min(countOf(u, t.type), t.targetCount);
    return { ...t, isActive: true, progress, completed: progress >= t.targetCount, claimed: (u.claimedTasks[today()] || []).includes(t._id) };
  }),
})));
api.post('/tasks/:taskId/claim', h((req, u) => {
  const t = TASKS.find((x) => x._id === req.params.taskId);
  if (!t) fail(404, 'Task not found');
  const claimed = u.claimedTasks[today()] || (u.claimedTasks[today()] = []);
  if (claimed.includes(t._id)) fail(409, 'Already claimed');
  if (countOf(u, t.type) < t.targetCount) fail(400, 'Task not completed');
  claimed.push(t._id);
  addCoins(u, t.coinReward, `Task: ${t.title}`);
  return { coins: u.coins, earned: t.coinReward };
}));

// Sub-for-sub queue
api.post('/queue/join', h((req, u) => {
  if (queueState(u).status === 'idle') { waiting.push(u._id); tryMatch(u._id); }
  return queueState(u);
}));
api.post('/queue/leave', h((req, u) => {
  const i = waiting.indexOf(u._id);
  if (i >= 0) waiting.splice(i, 1);
  cancelMatch(u);
  return queueState(u);
}));
api.post('/queue/skip', h((req, u) => {
  const match = [...matches.values()].find((m) => !m.done && m.users.includes(u._id));
  if (!match) fail(400, 'No match to skip');
  u.lastSkipped = match.users.find((id) => id !== u._id);
  cancelMatch(u);
  waiting.push(u._id);
  tryMatch(u._id);
  return queueState(u);
}));
api.post('/queue/:matchId/confirm', h((req, u) => {
  const match = matches.get(req.params.matchId);
  if (!match || match.done || !match.users.includes(u._id)) fail(404, 'Match not found');
  if (match.confirmed.has(u._id)) fail(409, 'Already confirmed');
  const partner = users.get(match.users.find((id) => id !== u._id));
  match.confirmed.add(u._id);
  subscribe(u, partner);
  if (match.confirmed.size < 2) {
    toUser(partner._id, 'queue_update', queueState(partner));
    return queueState(u);
  }
  match.done = true;
  [u, partner].forEach((x) => addCoins(x, QUEUE_REWARD, 'Sub-for-sub match'));
  const done = (x) => ({ status: 'done', match: matchView(match, x._id), partnerConfirmed: true, coins: x.coins });
  toUser(partner._id, 'queue_update', done(partner));
  return done(u);
}));

// Channel cards
function cardType(x) {
  if (isBoosted(x) || openOrder(x)) return 'owner';
  return isOnline(x._id) ? 'online' : 'p2p';
}
api.get('/channels', h((req, u) => [...users.values()]
  .filter((x) => x._id !== u._id && !u.subscribedTo.has(x._id) && !u.blocked.has(x._id) && !x.blocked.has(u._id))
  .map((x) => ({ matchId: x._id, channelName: x.channelName, profilePic: x.profilePic, channelUrl: x.channelUrl,
    coinsReward: CARD_REWARD[cardType(x)], cardType: cardType(x) }))
  .sort((a, b) => b.coinsReward - a.coinsReward)
  .slice(0, 30)));
api.post('/channels/:matchId/subscribe', h((req, u) => {
  const target = users.get(req.params.matchId);
  if (!target || target._id === u._id) fail(404, 'Channel not found');
  if (u.subscribedTo.has(target._id)) fail(409, 'Already subscribed');
  const reward = CARD_REWARD[cardType(target)];
  subscribe(u, target);
  addCoins(u, reward, `Subscribed ${target.channelName}`);
  return { coins: u.coins, earned: reward };
}));

// Promo videos and orders
api.get('/promo/videos', h((req, u) => promos
  .filter((p) => p.slots > 0 && p.ownerId !== u._id && !u.claimedPromos.has(p._id))
  .map(({ _id, title, channelName, type, watchSeconds, coinsReward, youtubeUrl }) => ({ _id, title, channelName, type, watchSeconds, coinsReward, youtubeUrl }))));
api.post('/promo/:videoId/claim', h((req, u) => {
  const p = promos.find((x) => x._id === req.params.videoId);
  if (!p || p.ownerId === u._id) fail(404, 'Video not found');
  if (u.claimedPromos.has(p._id)) fail(409, 'Already claimed');
  if (p.slots <= 0) fail(410, 'Promotion finished');
  u.claimedPromos.add(p._id);
  p.slots--;
  addCoins(u, p.coinsReward, 'Promo video watched');
  count(u, 'watch');
  return { coins: u.coins, earned: p.coinsReward };
}));
api.post('/videos/order', h((req, u) => {
  const url = str(req.body.youtubeUrl), cost = Number(req.body.cost), label = str(req.body.label);
  if (!/youtube\.com|youtu\.be/.test(url)) fail(400, 'Valid YouTube URL daalo');
  if (!Number.isInteger(cost) || cost <= 0) fail(400, 'Invalid cost');
  if (!spendCoins(u, cost, `Video promotion (${label})`)) return { success: false, remainingCoins: u.coins, message: `❌ ${cost} coins chahiye` };
  const long = /long/i.test(label);
  const coinsReward = long ? 3 : 2;
  promos.push({ _id: newId(), ownerId: u._id, title: '', channelName: u.channelName, type: long ? 'long' : 'short',
    watchSeconds: long ? 60 : 30, coinsReward, youtubeUrl: url, slots: Math.max(1, Math.floor(cost / coinsReward)) });
  return { success: true, remainingCoins: u.coins, message: '✅ Video promotion shuru ho gaya' };
}));
api.post('/subscribers/buy', h((req, u) => {
  const coins = Number(req.body.coins);
  const subs = SUB_PLANS[coins];
  if (!subs) fail(400, 'Unknown plan');
  if (!spendCoins(u, coins, `${subs} subscribers order`)) return { success: false, remainingCoins: u.coins, message: `❌ ${coins} coins chahiye` };
  orders.push({ _id: newId(), userId: u._id, total: subs, remaining: subs, createdAt: now() });
  return { success: true, remainingCoins: u.coins, message: `✅ ${subs} subscribers ka order lag gaya` };
}));

// Boosts
api.get('/boost/status', h((req, u) => ({ isBoosted: isBoosted(u), boostedUntil: isBoosted(u) ? new Date(u.boostedUntil).toISOString() : null,
  coins: u.coins, costs: BOOST_COSTS })));
api.post('/boost', h((req, u) => {
  const cost = BOOST_COSTS[req.body.duration];
  if (!cost) fail(400, 'Unknown duration');
  if (!spendCoins(u, cost, `Channel boost ${req.body.duration}`)) return { success: false, coins: u.coins, boostedUntil: null };
  u.boostedUntil = Math.max(Date.now(), u.boostedUntil) + parseInt(req.body.duration, 10) * 3600 * 1000;
  return { success: true, coins: u.coins, boostedUntil: new Date(u.boostedUntil).toISOString() };
}));
api.get('/boost/channels', h(() => ({ channels: [...users.values()].filter(isBoosted)
  .sort((a, b) => b.boostedUntil - a.boostedUntil)
  .map((x) => ({ _id: x._id, channelName: x.channelName, channelUrl: x.channelUrl, profilePic: x.profilePic,
    boostedUntil: new Date(x.boostedUntil).toISOString() })) })));

// Referral, reviews, leaderboard, transactions, notices
api.get('/referral', h((req, u) => ({ code: u.referralCode, referralLink: `${origin(req)}/invite/${u.referralCode}` })));
api.post('/referral/apply', h((req, u) => {
  const code = str(req.body.code).trim().toUpperCase();
  const referrer = [...users.values()].find((x) => x.referralCode === code);
  if (!referrer) fail(404, 'Invalid code');
  if (referrer._id === u._id) fail(400, 'Own code');
  if (u.referredBy) fail(409, 'Referral already applied');
  u.referredBy = referrer._id;
  addCoins(u, REFERRAL_COINS, 'Referral code applied');
  addCoins(referrer, REFERRAL_COINS, `Referral: ${u.channelName} joined`);
  notify(referrer._id, '🎉 Referral', `${u.channelName} ne aapka code use kiya: +${REFERRAL_COINS} coins`);
  return { coins: u.coins, earned: REFERRAL_COINS };
}));
api.get('/reviews/me', h((req, u) => ({ review: u.review })));
api.post('/reviews', h((req, u) => {
  const rating = Number(req.body.rating);
  if (!Number.isInteger(rating) || rating < 1 || rating > 5) fail(400, 'rating must be 1..5');
  u.review = { rating, comment: str(req.body.comment) };
}));
api.get('/leaderboard', h(() => [...users.values()].sort((a, b) => b.totalEarned - a.totalEarned).slice(0, 50).map(friendUser)));
api.get('/transactions', h((req, u) => u.transactions));
api.get('/notices', h((req, u) => notices.filter((n) => !n.userId || n.userId === u._id)
  .map(({ _id, title, message, subAdminCode }) => ({ _id, title, message, subAdminCode }))));

// AI assistant: the reply is worked out from the message, the history and the user's own state.
api.post('/ai/chat', h((req, u) => {
  const message = str(req.body.message).trim();
  if (!message) fail(400, 'message is required');
  const history = Array.isArray(req.body.history) ? req.body.history : [];
  const m = message.toLowerCase();
  const pending = TASKS.filter((t) => !(u.claimedTasks[today()] || []).includes(t._id));
  let reply;
  if (/^(hi|hello|hey|namaste|hii+)\b/.test(m)) reply = `Namaste ${u.channelName}! 🤖 Coins, boost, queue ya referral ke baare mein poochho.`;
  else if (/coin|balance|paisa/.test(m)) reply = `Aapke paas ${u.coins} coins hain (total kamaaye: ${u.totalEarned}). ` +
    (u.lastBonusDay === today() ? 'Aaj ka daily bonus le liya hai.' : 'Aaj ka daily bonus abhi baaki hai: 🎁 claim karo!');
  else if (/task/.test(m)) reply = pending.length ? `Aaj ke baaki tasks: ${pending.map((t) => t.title).join(', ')}.` : 'Aaj ke saare tasks ho gaye! 🎉';
  else if (/boost/.test(m)) reply = 'Boost: ' + Object.entries(BOOST_COSTS).map(([d, c]) => `${d} = ${c} coins`).join(', ') +
    (isBoosted(u) ? `. Aapka boost ${new Date(u.boostedUntil).toISOString()} tak active hai.` : '.');
  else if (/refer|invite|code/.test(m)) reply = `Aapka referral code ${u.referralCode} hai. Dost join kare to dono ko +${REFERRAL_COINS} coins.`;
  else if (/sub|queue|match/.test(m)) reply = `Queue join karo, match milne par ek doosre ko subscribe karo aur dono confirm karo: +${QUEUE_REWARD} coins. Aapne ab tak ${u.subscribersGiven} subscribe kiye, ${u.subscribersReceived} mile.`;
  else if (/streak/.test(m)) reply = `Aapki streak ${u.currentStreak} din ki hai (best ${u.longestStreak}).`;
  else {
    const words = message.split(/\s+/).length;
    reply = `Aapne poocha: "${message}" (${words} shabd). Is baat-cheet mein ${history.length + 1} messages ho gaye. ` +
      'Main coins, tasks, boost, referral aur queue mein madad kar sakta hoon.';
  }
  return { reply };
}));

// Friends
const friendsOf = (u) => [...u.friendsAdded].filter((id) => users.get(id).friendsAdded.has(u._id)).map((id) => users.get(id));
api.get('/friends', h((req, u) => ({ friends: friendsOf(u).map(friendUser) })));
api.get('/friends/requests', h((req, u) => ({ friends: [...users.values()]
  .filter((x) => x.friendsAdded.has(u._id) && !u.friendsAdded.has(x._id)).map(friendUser) })));
api.get('/friends/search', h((req, u) => {
  const q = str(req.query.q).toLowerCase();
  return { users: [...users.values()].filter((x) => x._id !== u._id && q && x.channelName.toLowerCase().includes(q)).map(friendUser) };
}));
api.post('/friends/:friendId', h((req, u) => {
  const target = users.get(req.params.friendId);
  if (!target || target._id === u._id) fail(404, 'User not found');
  u.friendsAdded.add(target._id);
}));
api.delete('/friends/:friendId', h((req, u) => {
  const target = users.get(req.params.friendId);
  if (!target) fail(404, 'User not found');
  u.friendsAdded.delete(target._id);
  target.friendsAdded.delete(u._id);
}));

// Chat rooms and messages
api.get('/chat/rooms', h((req, u) => [...rooms.values()].filter((r) => r.members.has(u._id))
  .map((r) => { purgeExpired(r); return roomView(r, u._id); })
  .sort((a, b) => (b.lastTime || '').localeCompare(a.lastTime || ''))));
api.get('/chat/rooms/:roomId/messages', h((req, u) => {
  const room = roomOf(req.params.roomId, u._id);
  if (room._id !== COMMUNITY) {
    purgeExpired(room);
    room.readAt.set(u._id, now());
    toRoom(room, 'messages_read', { roomId: room._id, userId: u._id }, u._id);
  }
  return { messages: messages.get(room._id) };
}));
api.post('/chat/messages', h((req, u) => {
  const room = roomOf(str(req.body.roomId), u._id);
  const text = str(req.body.text).trim();
  if (!text) fail(400, 'text is required');
  const r = req.body.replyTo;
  const replyTo = r && str(r.msgId) ? { msgId: r.msgId, text: str(r.text), senderName: str(r.senderName) } : null;
  return postMessage(room, u, { text, replyTo });
}));
const single = (field) => (req, res, next) => upload.single(field)(req, res, (err) => {
  if (err) return res.status(err.code === 'LIMIT_FILE_SIZE' ? 413 : 400).json({ error: err.message });
  next();
});
api.post('/chat/upload', single('file'), h((req, u) => {
  if (!req.file) fail(400, 'file is required');
  const room = roomOf(str(req.body.roomId), u._id);
  const name = newId() + (req.file.originalname.match(/\.[A-Za-z0-9]{1,8}$/) || [''])[0];
  files.set(name, { buffer: req.file.buffer, type: req.file.mimetype });
  return postMessage(room, u, { fileUrl: `${origin(req)}/uploads/${name}`, fileType: req.file.mimetype,
    fileName: req.file.originalname, fileSize: req.file.size });
}));
api.put('/chat/messages/:msgId', h((req, u) => {
  const { roomId, m } = findMessage(req.params.msgId);
  roomOf(roomId, u._id);
  if (m.senderId !== u._id) fail(403, 'Only the sender can edit');
  const text = str(req.body.text).trim();
  if (!text) fail(400, 'text is required');
  m.text = text; m.edited = true;
  toRoom(roomOf(roomId, u._id), 'message_updated', m);
  return { success: true, text, edited: true };
}));
api.delete('/chat/messages/:msgId', h((req, u) => {
  const { roomId, m, list } = findMessage(req.params.msgId);
  const room = roomOf(roomId, u._id);
  if (m.senderId !== u._id && !(room.isGroup && roomId !== COMMUNITY && can(room, u._id, 'canDeleteMessages'))) fail(403, 'Not allowed');
  list.splice(list.indexOf(m), 1);
  toRoom(room, 'message_deleted', { msgId: m._id, roomId });
  return { success: true };
}));
api.post('/chat/messages/pin', h((req, u) => {
  const room = roomOf(str(req.body.roomId), u._id);
  const m = (messages.get(room._id) || []).find((x) => x._id === req.body.msgId);
  if (!m) fail(404, 'Message not found');
  if (room.isGroup && !can(room, u._id, 'canPinMessages')) fail(403, 'Not allowed');
  const pin = !m.pinned;
  messages.get(room._id).forEach((x) => { if (x.pinned && x !== m) { x.pinned = false; toRoom(room, 'message_updated', x); } });
  m.pinned = pin;
  toRoom(room, 'message_updated', m);
  return m;
}));
const starredOf = (u) => [...u.starred].map((id) => { try { return findMessage(id).m; } catch (e) { return null; } }).filter(Boolean);
api.post('/chat/messages/:msgId/star', h((req, u) => {
  const { roomId } = findMessage(req.params.msgId);
  roomOf(roomId, u._id);
  if (!u.starred.delete(req.params.msgId)) u.starred.add(req.params.msgId);
  return starredOf(u);
}));
api.get('/chat/starred', h((req, u) => starredOf(u)));
api.post('/chat/messages/:msgId/react', h((req, u) => {
  const { roomId, m } = findMessage(req.params.msgId);
  const room = roomOf(roomId, u._id);
  const emoji = str(req.body.emoji);
  if (!emoji) fail(400, 'emoji is required');
  if (m.reactions[u._id] === emoji) delete m.reactions[u._id]; else m.reactions[u._id] = emoji;
  toRoom(room, 'message_updated', m);
  return m;
}));
api.post('/chat/forward', h((req, u) => {
  const ids = Array.isArray(req.body.targetRoomIds) ? req.body.targetRoomIds : [];
  if (!ids.length) fail(400, 'targetRoomIds is required');
  const { roomId, m } = findMessage(str(req.body.msgId));
  roomOf(roomId, u._id);
  const targets = ids.map((id) => roomOf(id, u._id));
  targets.forEach((room) => postMessage(room, u, { text: m.text, fileUrl: m.fileUrl, fileType: m.fileType, fileName: m.fileName, fileSize: m.fileSize }));
}));
api.delete('/chat/rooms/:roomId/messages', h((req, u) => {
  const room = roomOf(req.params.roomId, u._id);
  if (room._id === COMMUNITY || (room.isGroup && !isGroupAdmin(room, u._id))) fail(403, 'Not allowed');
  messages.set(room._id, []);
  room.lastMessage = '';
  toRoom(room, 'chat_cleared', { roomId: room._id });
  return { success: true };
}));
api.post('/chat/rooms/:roomId/disappearing', h((req, u) => {
  const room = roomOf(req.params.roomId, u._id);
  const option = Number(req.query.option);
  if (room._id === COMMUNITY || !(option in DISAPPEAR_SECONDS)) fail(400, 'Unknown option');
  if (room.isGroup && !can(room, u._id, 'canChangeGroupInfo')) fail(403, 'Not allowed');
  room.disappearing = option;
  purgeExpired(room);
  room.members.forEach((id) => toUser(id, 'room_updated', roomView(room, id)));
  return roomView(room, u._id);
}));
api.post('/chat/rooms/:roomId/mute', h((req, u) => {
  const room = roomOf(req.params.roomId, u._id);
  const muted = !u.muted.delete(room._id);
  if (muted) u.muted.add(room._id);
  return { success: true, muted };
}));
api.get('/chat/offline', h((req, u) => {
  const list = u.offline.splice(0).filter((m) => (messages.get(m.roomId) || []).includes(m))
    .map(({ _id, roomId, senderId, senderName, senderPic, text, createdAt, fileUrl, fileType, fileName }) =>
      ({ _id, roomId, senderId, senderName, senderPic, text, createdAt, fileUrl, fileType, fileName }));
  return { messages: list, count: list.length };
}));
api.get('/chat/online', h(() => ({ onlineUsers: [...sockets.keys()].filter(isOnline) })));
api.get('/users/search', h((req, u) => {
  const q = str(req.query.q).toLowerCase();
  return [...users.values()].filter((x) => x._id !== u._id && !x.blocked.has(u._id) && x.channelName.toLowerCase().includes(q)).map(chatUser);
}));
api.post('/chat/dm', h((req, u) => {
  const target = users.get(str(req.body.targetUserId));
  if (!target || target._id === u._id) fail(404, 'User not found');
  if (u.blocked.has(target._id) || target.blocked.has(u._id)) fail(403, 'Blocked');
  let room = dmRoom(u._id, target._id);
  if (!room) {
    const friends = u.friendsAdded.has(target._id) && target.friendsAdded.has(u._id);
    if (!friends) fail(403, 'Pehle chat request bhejo');
    room = createRoom({ members: new Set([u._id, target._id]) });
    toUser(target._id, 'room_updated', roomView(room, target._id));
  }
  return { room: roomView(room, u._id) };
}));
const requestView = (r) => ({ _id: r._id, requestId: r._id, fromId: r.fromId, fromName: users.get(r.fromId).channelName,
  fromPic: users.get(r.fromId).profilePic, toId: r.toId, toName: users.get(r.toId).channelName, status: r.status });
api.post('/chat/requests', h((req, u) => {
  const target = users.get(str(req.body.targetUserId));
  if (!target || target._id === u._id) fail(404, 'User not found');
  if (target.blocked.has(u._id) || u.blocked.has(target._id)) fail(403, 'Blocked');
  if (dmRoom(u._id, target._id)) fail(409, 'Chat already exists');
  let r = [...requests.values()].find((x) => x.status === 'pending' && x.fromId === u._id && x.toId === target._id);
  if (!r) {
    r = { _id: newId(), fromId: u._id, toId: target._id, status: 'pending', createdAt: now() };
    requests.set(r._id, r);
    toUser(target._id, 'chat_request', requestView(r));
  }
  return requestView(r);
}));
api.get('/chat/requests', h((req, u) => ({ requests: [...requests.values()].filter((r) => r.toId === u._id && r.status === 'pending').map(requestView) })));
api.get('/chat/requests/sent', h((req, u) => ({ requests: [...requests.values()].filter((r) => r.fromId === u._id && r.status === 'pending').map(requestView) })));
function pendingTo(u, id) {
  const r = requests.get(id);
  if (!r || r.toId !== u._id || r.status !== 'pending') fail(404, 'Request not found');
  return r;
}
api.post('/chat/requests/:requestId/accept', h((req, u) => {
  const r = pendingTo(u, req.params.requestId);
  r.status = 'accepted';
  const room = dmRoom(r.fromId, r.toId) || createRoom({ members: new Set([r.fromId, r.toId]) });
  toUser(r.fromId, 'request_accepted', roomView(room, r.fromId));
  return { room: roomView(room, u._id) };
}));
api.post('/chat/requests/:requestId/reject', h((req, u) => { pendingTo(u, req.params.requestId).status = 'rejected'; }));
api.get('/chat/blocked', h((req, u) => ({ blockedUsers: [...u.blocked].map((id) => ({ userId: id,
  roomId: (dmRoom(u._id, id) || {})._id || '', name: users.get(id).channelName })) })));
api.post('/chat/block/:userId', h((req, u) => {
  if (!users.has(req.params.userId) || req.params.userId === u._id) fail(404, 'User not found');
  u.blocked.add(req.params.userId);
}));
api.delete('/chat/block/:userId', h((req, u) => {
  if (!u.blocked.delete(req.params.userId)) fail(404, 'Not blocked');
}));

// Groups
function group(id, u) {
  const room = roomOf(id, u._id);
  if (!room.isGroup || room._id === COMMUNITY) fail(400, 'Not a group');
  return room;
}
const updated = (room) => room.members.forEach((id) => toUser(id, 'room_updated', roomView(room, id)));
function addMember(room, userId) {
  if (room.banned.has(userId)) fail(403, 'Aap is group se blocked ho');
  room.members.add(userId);
  room.invited.delete(userId);
  updated(room);
}
function removeFromGroup(room, userId) {
  room.members.delete(userId);
  room.subAdmins.delete(userId);
  room.readAt.delete(userId);
  toUser(userId, 'room_removed', { roomId: room._id });
  if (room.ownerId === userId) room.ownerId = [...room.subAdmins.keys()][0] || [...room.members][0] || '';
  if (!room.members.size) { rooms.delete(room._id); messages.delete(room._id); return; }
  updated(room);
}
api.post('/groups', h((req, u) => {
  const name = str(req.body.name).trim();
  if (!name) fail(400, 'name is required');
  const ids = (Array.isArray(req.body.memberIds) ? req.body.memberIds : []).filter((id) => users.has(id) && !users.get(id).blocked.has(u._id));
  const room = createRoom({ name, isGroup: true, ownerId: u._id, members: new Set([u._id, ...ids]) });
  updated(room);
  return { room: roomView(room, u._id) };
}));
api.get('/groups/search', h((req, u) => {
  const q = str(req.query.q).toLowerCase();
  return [...rooms.values()].filter((r) => r.isGroup && !r.banned.has(u._id) && r.name.toLowerCase().includes(q))
    .map((r) => ({ _id: r._id, name: r.name, description: r.description, pic: r.pic, memberCount: r.members.size, isMember: r.members.has(u._id) }));
}));
api.post('/groups/settings', single('pic'), h((req, u) => {
  const room = group(str(req.body.roomId), u);
  if (!can(room, u._id, 'canChangeGroupInfo')) fail(403, 'Not allowed');
  if (req.body.name !== undefined) {
    if (!str(req.body.name).trim()) fail(400, 'name is empty');
    room.name = req.body.name.trim();
  }
  if (req.body.description !== undefined) room.description = str(req.body.description);
  if (req.file) {
    const name = newId() + '.jpg';
    files.set(name, { buffer: req.file.buffer, type: req.file.mimetype });
    room.pic = `${origin(req)}/uploads/${name}`;
  }
  updated(room);
}));
api.post('/groups/invite', h((req, u) => {
  const room = group(str(req.body.roomId), u);
  if (!can(room, u._id, 'canInviteMembers')) fail(403, 'Not allowed');
  const target = users.get(str(req.body.targetUserId));
  if (!target) fail(404, 'User not found');
  if (room.members.has(target._id)) fail(409, 'Already a member');
  if (target.blocked.has(u._id)) fail(403, 'Blocked');
  room.invited.add(target._id);
  toUser(target._id, 'group_invite', { roomId: room._id, roomName: room.name, invitedBy: u.channelName, invitedByPic: u.profilePic });
}));
function invitedRoom(req, u) {
  const room = rooms.get(str(req.body.roomId));
  if (!room || !room.invited.has(u._id)) fail(404, 'Invite not found');
  return room;
}
api.post('/groups/invite/accept', h((req, u) => { const room = invitedRoom(req, u); addMember(room, u._id); return { room: roomView(room, u._id) }; }));
api.post('/groups/invite/reject', h((req, u) => { invitedRoom(req, u).invited.delete(u._id); }));
api.post('/groups/join/:inviteToken', h((req, u) => {
  const room = [...rooms.values()].find((r) => r.inviteToken && r.inviteToken === req.params.inviteToken);
  if (!room) fail(404, 'Invite link not valid');
  addMember(room, u._id);
  return { room: roomView(room, u._id) };
}));
api.get('/groups/:roomId', h((req, u) => groupInfo(group(req.params.roomId, u), u._id)));
api.post('/groups/:roomId/invite-link', h((req, u) => {
  const room = group(req.params.roomId, u);
  if (!can(room, u._id, 'canInviteMembers')) fail(403, 'Not allowed');
  room.inviteToken = room.inviteToken || crypto.randomBytes(8).toString('hex');
  return { success: true, inviteLink: `${origin(req)}/join/${room.inviteToken}`, token: room.inviteToken };
}));
api.post('/groups/:roomId/join', h((req, u) => {
  const room = rooms.get(req.params.roomId);
  if (!room || !room.isGroup) fail(404, 'Group not found');
  addMember(room, u._id);
  return { room: roomView(room, u._id) };
}));
const RIGHTS = ['canDeleteMessages', 'canBanMembers', 'canInviteMembers', 'canPinMessages', 'canChangeGroupInfo', 'canStartVoiceChat'];
api.post('/groups/:roomId/admins', h((req, u) => {
  const room = group(req.params.roomId, u);
  if (room.ownerId !== u._id) fail(403, 'Only the owner manages admins');
  const id = memberKey(room, str(req.body.userId));
  if (id === room.ownerId) fail(400, 'Owner is always admin');
  if (req.body.action === 'add') {
    const p = req.body.permissions || {};
    room.subAdmins.set(id, Object.fromEntries(RIGHTS.map((k) => [k, p[k] === true])));
  } else if (req.body.action === 'remove') room.subAdmins.delete(id);
  else fail(400, 'action must be add or remove');
  updated(room);
  return groupInfo(room, u._id);
}));
function kick(req, u, ban) {
  const room = group(req.params.roomId, u);
  if (!can(room, u._id, 'canBanMembers')) fail(403, 'Not allowed');
  const id = memberKey(room, req.params.member);
  if (id === room.ownerId || id === u._id) fail(403, 'Not allowed');
  if (ban) room.banned.add(id);
  removeFromGroup(room, id);
  return groupInfo(room, u._id);
}
api.delete('/groups/:roomId/members/:member', h((req, u) => kick(req, u, false)));
api.post('/groups/:roomId/members/:member/block', h((req, u) => kick(req, u, true)));
api.post('/groups/:roomId/leave', h((req, u) => { removeFromGroup(group(req.params.roomId, u), u._id); }));
api.delete('/groups/:roomId', h((req, u) => {
  const room = group(req.params.roomId, u);
  if (room.ownerId !== u._id) return removeFromGroup(room, u._id);
  room.members.forEach((id) => toUser(id, 'room_removed', { roomId: room._id }));
  rooms.delete(room._id);
  messages.delete(room._id);
}));

// Call history
api.get('/calls/history', h((req, u) => {
  const list = [...calls.values()].filter((c) => c.callerId === u._id || c.calleeIds.includes(u._id))
    .sort((a, b) => b.startTime.localeCompare(a.startTime))
    .map((c) => {
      const out = c.callerId === u._id;
      const missed = !out && c.status === 'missed';
      const room = out && rooms.get(c.roomId);
      return { _id: c._id, roomId: c.roomId, callerId: c.callerId, callerName: room ? roomView(room, u._id).name : users.get(c.callerId).channelName,
        callType: c.callType, status: c.status, startTime: c.startTime, connectTime: c.connectTime, endTime: c.endTime,
        duration: c.connectTime && c.endTime ? Math.round((Date.parse(c.endTime) - Date.parse(c.connectTime)) / 1000) : 0,
        isOutgoing: out, isMissed: missed, isDeclined: c.status === 'declined' };
    });
  return { calls: list, count: list.length };
}));

app.use('/api', api);
app.get('/uploads/:name', (req, res) => {
  const f = files.get(req.params.name);
  if (!f) return res.sendStatus(404);
  res.type(f.type || 'application/octet-stream').send(f.buffer);
});

// ── Socket.IO ──
const server = http.createServer(app);
const io = new Server(server, { cors: { origin: '*' } });
io.use((socket, next) => {
  const t = String(socket.handshake.auth.token || socket.handshake.query.token || '').replace(/^Bearer\s+/i, '');
  const userId = tokens.get(t);
  if (!userId) return next(new Error('unauthorized'));
  socket.data.userId = userId;
  next();
});
const broadcastOnline = () => io.emit('online_users', [...sockets.keys()].filter(isOnline));
const obj = (v) => (v && typeof v === 'object' ? v : {});

function endCall(c, status, fromUserId) {
  if (c.endTime) return;
  c.endTime = now();
  c.status = status || (c.connectTime ? 'completed' : 'missed');
  [c.callerId, ...c.calleeIds].forEach((id) => id !== fromUserId && toUser(id, 'call_ended', { callId: c._id, reason: c.status }));
}
function leaveVoice(socket) {
  const roomId = socket.data.vcRoom;
  const vc = voiceChats.get(roomId);
  socket.data.vcRoom = null;
  if (!vc) return;
  vc.delete(socket.data.userId);
  socket.leave('vc:' + roomId);
  io.to('vc:' + roomId).emit('vc_user_left', { userId: socket.data.userId });
  if (!vc.size) voiceChats.delete(roomId);
}

io.on('connection', (socket) => {
  const userId = socket.data.userId;
  const u = users.get(userId);
  if (!sockets.has(userId)) sockets.set(userId, new Set());
  sockets.get(userId).add(socket);
  broadcastOnline();

  // Chat
  socket.on('typing', (d) => {
    const room = rooms.get(obj(d).roomId);
    if (room && isMember(room, userId)) toRoom(room, 'typing', { roomId: room._id, userId, isTyping: d.isTyping === true }, userId);
  });
  socket.on('mark_read', (d) => {
    const room = rooms.get(obj(d).roomId);
    if (!room || !isMember(room, userId)) return;
    room.readAt.set(userId, now());
    toRoom(room, 'messages_read', { roomId: room._id, userId }, userId);
  });

  // 1:1 and group calls: the server rings the room's other members and relays the signalling.
  socket.on('call_start', (d) => {
    d = obj(d);
    const room = rooms.get(d.roomId);
    if (!room || !isMember(room, userId)) return socket.emit('call_error', { message: 'Room not found' });
    if (room.isGroup && !isGroupAdmin(room, userId)) return socket.emit('call_error', { message: 'Sirf Owner aur Admins call kar sakte hain' });
    if (blockedBetween(room, userId)) return socket.emit('call_error', { message: 'Blocked' });
    const c = { _id: newId(), roomId: room._id, callerId: userId, calleeIds: [...room.members].filter((id) => id !== userId),
      callType: d.callType === 'video' ? 'video' : 'audio', status: 'ringing', startTime: now(), connectTime: null, endTime: null };
    calls.set(c._id, c);
    socket.emit('call_ringing', { callId: c._id, roomId: c.roomId });
    const name = room.isGroup ? room.name : u.channelName;
    const reached = c.calleeIds.filter(isOnline);
    reached.forEach((id) => toUser(id, 'call_incoming', { callId: c._id, roomId: c.roomId, roomName: name, callerId: userId,
      callerName: u.channelName, callerPic: u.profilePic, callType: c.callType }));
    if (!reached.length) endCall(c, 'missed');
  });
  const callOf = (d) => {
    const c = calls.get(obj(d).callId);
    return c && !c.endTime && (c.callerId === userId || c.calleeIds.includes(userId)) ? c : null;
  };
  socket.on('call_accept', (d) => {
    const c = callOf(d);
    if (!c || c.callerId === userId) return;
    if (!c.connectTime) { c.connectTime = now(); c.status = 'ongoing'; }
    [c.callerId, ...c.calleeIds].forEach((id) => id !== userId && toUser(id, 'call_accepted', { callId: c._id, userId }));
  });
  socket.on('call_decline', (d) => {
    const c = callOf(d);
    if (!c || c.callerId === userId) return;
    if (!c.connectTime) endCall(c, 'declined', userId);
    toUser(c.callerId, 'call_declined', { callId: c._id, userId });
  });
  socket.on('call_end', (d) => { const c = callOf(d); if (c) endCall(c, null, userId); });
  socket.on('call_signal', (d) => {
    const c = callOf(d);
    if (c) [c.callerId, ...c.calleeIds].forEach((id) => id !== userId && toUser(id, 'call_signal', { callId: c._id, from: userId, data: d.data }));
  });

  // Group voice chat
  socket.on('vc_join', (d) => {
    d = obj(d);
    const room = rooms.get(d.roomId);
    if (!room || !room.isGroup || !isMember(room, userId)) return socket.emit('vc_error', { message: 'Group not found' });
    const vc = voiceChats.get(room._id);
    if (!vc && !can(room, userId, 'canStartVoiceChat')) return socket.emit('vc_error', { message: 'Voice chat abhi shuru nahi hua' });
    if (socket.data.vcRoom) leaveVoice(socket);
    const list = vc || new Map();
    voiceChats.set(room._id, list);
    const p = { userId, name: str(d.name) || u.channelName, pic: str(d.pic) || u.profilePic, muted: false };
    list.set(userId, { ...p, socket, isAdmin: isGroupAdmin(room, userId) });
    socket.data.vcRoom = room._id;
    socket.emit('vc_participants', [...list.values()].map(({ userId: id, name, pic, muted }) => ({ userId: id, name, pic, muted })));
    socket.to('vc:' + room._id).emit('vc_user_joined', p);
    socket.join('vc:' + room._id);
  });
  socket.on('vc_leave', () => leaveVoice(socket));
  const inVc = () => (voiceChats.get(socket.data.vcRoom) || new Map()).get(userId);
  socket.on('vc_mute', (d) => {
    const p = inVc();
    if (!p) return;
    p.muted = obj(d).muted === true;
    io.to('vc:' + socket.data.vcRoom).emit('vc_mute_update', { userId, muted: p.muted });
  });
  socket.on('vc_speaking', (d) => { if (inVc()) socket.to('vc:' + socket.data.vcRoom).emit('vc_speaking', { userId, speaking: obj(d).speaking === true }); });
  socket.on('vc_hand', (d) => { if (inVc()) io.to('vc:' + socket.data.vcRoom).emit('vc_hand_raised', { userId, raised: obj(d).raised === true }); });
  socket.on('vc_screen_share', (d) => { if (inVc()) socket.to('vc:' + socket.data.vcRoom).emit('vc_screen_share', { userId, sharing: obj(d).sharing === true }); });
  socket.on('vc_force_mute', (d) => {
    const me = inVc();
    const target = me && voiceChats.get(socket.data.vcRoom).get(obj(d).userId);
    if (!me || !me.isAdmin) return socket.emit('vc_error', { message: 'Sirf admin mute kar sakte hain' });
    if (!target) return;
    target.muted = true;
    target.socket.emit('vc_force_mute', { userId: target.userId });
    io.to('vc:' + socket.data.vcRoom).emit('vc_mute_update', { userId: target.userId, muted: true });
  });
  socket.on('vc_end', () => {
    const me = inVc();
    if (!me || !me.isAdmin) return socket.emit('vc_error', { message: 'Sirf admin voice chat band kar sakte hain' });
    const roomId = socket.data.vcRoom;
    io.to('vc:' + roomId).emit('vc_ended', { roomId });
    voiceChats.get(roomId).forEach((p) => { p.socket.leave('vc:' + roomId); p.socket.data.vcRoom = null; });
    voiceChats.delete(roomId);
  });
  ['vc_offer', 'vc_answer', 'vc_ice'].forEach((event) => socket.on(event, (d) => {
    const target = inVc() && voiceChats.get(socket.data.vcRoom).get(obj(d).to);
    if (target) target.socket.emit(event, { ...d, to: undefined, from: userId });
  }));

  socket.on('disconnect', () => {
    leaveVoice(socket);
    sockets.get(userId).delete(socket);
    if (!isOnline(userId)) calls.forEach((c) => { if (!c.endTime && (c.callerId === userId || c.calleeIds.includes(userId))) endCall(c, null, userId); });
    broadcastOnline();
  });
});

// Disappearing messages also go while nobody reads the room.
setInterval(() => rooms.forEach(purgeExpired), 30 * 1000).unref();

server.listen(Number(process.env.PORT || 0), process.env.HOST || '127.0.0.1', () => {
  console.log(`listening on ${server.address().port}`);
});
