// Stands in for the music service's JSON API that app.ui.YouTubeRepository calls (POST search, search
// continuation, player and next under /youtubei/v1/, in the request and response shapes of the app's
// models), over a small song catalog held here and searched for real, and serves each song's audio as
// a generated PCM WAV (GET /audio/<videoId>.wav, with Range support) and a one-colour thumbnail PNG.
// Plain Node.js, no packages. Start: PORT=0 node server.js  (0 = a free port; prints "listening on PORT").
'use strict';
const http = require('http');
const zlib = require('zlib');

const PAGE = 10;
const RATE = 44100;
const VISITOR = 'CgtTdGFuZGluVmlzaXQ%3D';

// The catalog: [title, artist, album, seconds]. Video ids are 11 characters, as the service's are.
const CATALOG = [
  ['Morning Rain', 'Asha Verma', 'Monsoon Songs', 2],
  ['Monsoon Night', 'Asha Verma', 'Monsoon Songs', 1],
  ['Paper Boats', 'Asha Verma', 'Monsoon Songs', 3],
  ['City Lights', 'The Night Owls', 'Neon', 2],
  ['Neon Heart', 'The Night Owls', 'Neon', 1],
  ['Last Train Home', 'The Night Owls', 'Neon', 2],
  ['Desert Wind', 'Kabir Sen', 'Dunes', 3],
  ['Golden Sand', 'Kabir Sen', 'Dunes', 1],
  ['Blue River', 'Meera and the Tides', 'Waters', 2],
  ['River Song', 'Meera and the Tides', 'Waters', 1],
  ['Ocean Eyes Rain', 'Meera and the Tides', 'Waters', 2],
  ['Love in the Rain', 'Rohan Das', 'Seasons', 2],
  ['Summer Love', 'Rohan Das', 'Seasons', 1],
  ['Winter Love Letter', 'Rohan Das', 'Seasons', 3],
  ['Autumn Leaves Love', 'Rohan Das', 'Seasons', 1],
  ['Love Me Slowly', 'Priya Nair', 'Slow Hours', 2],
  ['Endless Love', 'Priya Nair', 'Slow Hours', 1],
  ['First Love', 'Priya Nair', 'Slow Hours', 2],
  ['Love Again', 'Priya Nair', 'Slow Hours', 1],
  ['Crazy Little Love', 'The Drifters Club', 'Jukebox', 2],
  ['Love Train', 'The Drifters Club', 'Jukebox', 1],
  ['Lovers Lane', 'The Drifters Club', 'Jukebox', 2],
  ['Young Love', 'Sara Khan', 'Letters', 1],
  ['Love Song for You', 'Sara Khan', 'Letters', 2],
  ['Mountain Echo', 'Kabir Sen', 'Dunes', 2],
].map(([title, artist, album, seconds], i) => ({
  videoId: 'vid' + String(i + 1).padStart(7, '0') + String.fromCharCode(65 + (i % 26)),
  title, artist, album, seconds,
}));
const BY_ID = new Map(CATALOG.map((s) => [s.videoId, s]));

const words = (text) => String(text || '').toLowerCase().split(/[^\p{L}\p{N}]+/u).filter(Boolean);

// Every word of the query must start a word of the song's title, artist or album.
function search(query) {
  const q = words(query);
  if (q.length === 0) return [];
  return CATALOG.filter((s) => {
    const w = words(`${s.title} ${s.artist} ${s.album}`);
    return q.every((t) => w.some((x) => x.startsWith(t)));
  });
}

const token = (query, offset) => Buffer.from(JSON.stringify({ q: query, o: offset })).toString('base64url');
function untoken(t) {
  try {
    const v = JSON.parse(Buffer.from(String(t), 'base64url').toString());
    if (typeof v.q === 'string' && Number.isInteger(v.o) && v.o >= 0) return v;
  } catch (e) { /* not a token of ours */ }
  return null;
}

const runs = (...texts) => ({ runs: texts.map((text) => ({ text })) });
const duration = (s) => `${Math.floor(s.seconds / 60)}:${String(s.seconds % 60).padStart(2, '0')}`;
const thumbnails = (base, s) => ({ thumbnails: [{ url: `${base}/thumb/${s.videoId}.png`, width: 60, height: 60 }] });
const watch = (s, extra) => ({ watchEndpoint: { videoId: s.videoId, ...extra } });

function item(base, s) {
  return {
    musicResponsiveListItemRenderer: {
      flexColumns: [
        { musicResponsiveListItemFlexColumnRenderer: { text: { runs: [{ text: s.title, navigationEndpoint: watch(s) }] } } },
        { musicResponsiveListItemFlexColumnRenderer: { text: { runs: [
          { text: s.artist, navigationEndpoint: { browseEndpoint: { browseId: 'UC' + s.artist.replace(/\W/g, ''),
            browseEndpointContextSupportedConfigs: { browseEndpointContextMusicConfig: { pageType: 'MUSIC_PAGE_TYPE_ARTIST' } } } } },
          { text: ' • ' }, { text: s.album }, { text: ' • ' }, { text: duration(s) }] } } },
      ],
      thumbnail: { musicThumbnailRenderer: { thumbnail: thumbnails(base, s) } },
      playlistItemData: { videoId: s.videoId },
      overlay: { musicItemThumbnailOverlayRenderer: { content: { musicPlayButtonRenderer: {
        playNavigationEndpoint: watch(s, { watchEndpointMusicSupportedConfigs: {
          watchEndpointMusicConfig: { musicVideoType: 'MUSIC_VIDEO_TYPE_ATV' } } }) } } } },
      badges: null, fixedColumns: null, menu: null, navigationEndpoint: null,
    },
  };
}

const continuations = (query, next, total) => (next < total ? [{ nextContinuationData: { continuation: token(query, next) } }] : null);

function searchPage(base, body, ctoken) {
  if (ctoken != null) {
    const t = untoken(ctoken);
    if (!t) return [400, { error: { code: 400, message: 'Request contains an invalid argument.', status: 'INVALID_ARGUMENT' } }];
    const found = search(t.q);
    const page = found.slice(t.o, t.o + PAGE);
    return [200, { responseContext: { visitorData: VISITOR }, continuationContents: { musicShelfContinuation: {
      contents: page.map((s) => item(base, s)),
      continuations: continuations(t.q, t.o + PAGE, found.length) } } }];
  }
  const query = String(body.query || '');
  const found = search(query);
  const shelf = { musicShelfRenderer: {
    title: runs('Songs'),
    contents: found.slice(0, PAGE).map((s) => item(base, s)),
    continuations: continuations(query, PAGE, found.length) } };
  return [200, { responseContext: { visitorData: VISITOR }, contents: { tabbedSearchResultsRenderer: { tabs: [
    { tabRenderer: { title: 'YT Music', selected: true, content: { sectionListRenderer: {
      contents: found.length ? [shelf] : [] } } } }] } } }];
}

function player(base, body) {
  const s = BY_ID.get(String(body.videoId || ''));
  if (!s) {
    return [200, { responseContext: { visitorData: VISITOR }, playabilityStatus: { status: 'ERROR', reason: 'This video is unavailable' } }];
  }
  const length = s.seconds * RATE * 2;
  return [200, {
    responseContext: { visitorData: VISITOR },
    playabilityStatus: { status: 'OK' },
    streamingData: { expiresInSeconds: '21540', adaptiveFormats: [{
      itag: 140, url: `${base}/audio/${s.videoId}.wav`, mimeType: 'audio/wav', bitrate: RATE * 16,
      contentLength: String(length + 44), approxDurationMs: String(s.seconds * 1000), audioQuality: 'AUDIO_QUALITY_MEDIUM',
      audioSampleRate: String(RATE), audioChannels: 1, loudnessDb: 0.0 }] },
    videoDetails: { videoId: s.videoId, title: s.title, author: s.artist, lengthSeconds: String(s.seconds),
      thumbnail: thumbnails(base, s) },
    playerConfig: { audioConfig: { loudnessDb: 0.0, perceptualLoudnessDb: -14.0 } },
    playbackTracking: {
      videostatsPlaybackUrl: { baseUrl: `${base}/stats/playback` },
      videostatsWatchtimeUrl: { baseUrl: `${base}/stats/watchtime` },
      atrUrl: { baseUrl: `${base}/stats/atr` } },
  }];
}

// The queue after a song: the rest of its album, then the artist's other songs, then the catalog's.
function next(base, body) {
  const s = BY_ID.get(String(body.videoId || ''));
  if (!s) return [404, { error: { code: 404, message: 'Requested entity was not found.', status: 'NOT_FOUND' } }];
  const rank = (o) => (o.album === s.album ? 0 : o.artist === s.artist ? 1 : 2);
  const queue = [s, ...CATALOG.filter((o) => o !== s).sort((a, b) => rank(a) - rank(b))].slice(0, 25);
  const playlistId = body.playlistId || 'RDAMVM' + s.videoId;
  return [200, { responseContext: { visitorData: VISITOR }, contents: { singleColumnMusicWatchNextResultsRenderer: { tabbedRenderer: {
    watchNextTabbedResultsRenderer: { tabs: [{ tabRenderer: { title: 'Up next', content: { musicQueueRenderer: { content: {
      playlistPanelRenderer: { title: 'Mix', playlistId, isInfinite: false, numItemsToShow: 25,
        contents: queue.map((o, index) => ({ playlistPanelVideoRenderer: {
          videoId: o.videoId, title: runs(o.title), shortBylineText: runs(o.artist), lengthText: runs(duration(o)),
          thumbnail: thumbnails(base, o),
          navigationEndpoint: watch(o, { playlistId, index }) } })),
        continuations: [] } } } } } }] } } } } }];
}

// 16-bit mono PCM: a tone whose pitch comes from the song's place in the catalog.
function wav(s) {
  const n = s.seconds * RATE;
  const buf = Buffer.alloc(44 + n * 2);
  buf.write('RIFF', 0); buf.writeUInt32LE(36 + n * 2, 4); buf.write('WAVE', 8);
  buf.write('fmt ', 12); buf.writeUInt32LE(16, 16); buf.writeUInt16LE(1, 20); buf.writeUInt16LE(1, 22);
  buf.writeUInt32LE(RATE, 24); buf.writeUInt32LE(RATE * 2, 28); buf.writeUInt16LE(2, 32); buf.writeUInt16LE(16, 34);
  buf.write('data', 36); buf.writeUInt32LE(n * 2, 40);
  const freq = 220 + 20 * CATALOG.indexOf(s);
  for (let i = 0; i < n; i++) buf.writeInt16LE(Math.round(8000 * Math.sin((2 * Math.PI * freq * i) / RATE)), 44 + i * 2);
  return buf;
}

function png(s) {
  const chunk = (type, data) => {
    const len = Buffer.alloc(4); len.writeUInt32BE(data.length);
    const td = Buffer.concat([Buffer.from(type), data]);
    const crc = Buffer.alloc(4); crc.writeUInt32BE(zlib.crc32(td));
    return Buffer.concat([len, td, crc]);
  };
  const ihdr = Buffer.alloc(13); ihdr.writeUInt32BE(1, 0); ihdr.writeUInt32BE(1, 4); ihdr[8] = 8; ihdr[9] = 2;
  const i = CATALOG.indexOf(s);
  const pixel = Buffer.from([0, 60 + (i * 37) % 160, 60 + (i * 71) % 160, 120]);
  return Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr),
    chunk('IDAT', zlib.deflateSync(pixel)), chunk('IEND', Buffer.alloc(0))]);
}

function sendBytes(req, res, type, bytes) {
  const range = /^bytes=(\d+)-(\d*)$/.exec(req.headers.range || '');
  const headers = { 'Content-Type': type, 'Accept-Ranges': 'bytes' };
  if (!range) {
    res.writeHead(200, { ...headers, 'Content-Length': bytes.length });
    return res.end(req.method === 'HEAD' ? undefined : bytes);
  }
  const start = Number(range[1]);
  const end = range[2] ? Math.min(Number(range[2]), bytes.length - 1) : bytes.length - 1;
  if (start >= bytes.length || start > end) {
    res.writeHead(416, { 'Content-Range': `bytes */${bytes.length}` });
    return res.end();
  }
  res.writeHead(206, { ...headers, 'Content-Length': end - start + 1, 'Content-Range': `bytes ${start}-${end}/${bytes.length}` });
  return res.end(req.method === 'HEAD' ? undefined : bytes.subarray(start, end + 1));
}

const API = { search: searchPage, player, next };

const server = http.createServer((req, res) => {
  const url = new URL(req.url, 'http://localhost');
  const base = `http://${req.headers.host}`;
  const json = (status, value) => {
    const text = JSON.stringify(value);
    res.writeHead(status, { 'Content-Type': 'application/json; charset=UTF-8', 'Content-Length': Buffer.byteLength(text) });
    res.end(text);
  };
  let m;
  if ((req.method === 'GET' || req.method === 'HEAD') && (m = /^\/audio\/([\w-]{11})\.wav$/.exec(url.pathname)) && BY_ID.has(m[1])) {
    return sendBytes(req, res, 'audio/wav', wav(BY_ID.get(m[1])));
  }
  if (req.method === 'GET' && (m = /^\/thumb\/([\w-]{11})\.png$/.exec(url.pathname)) && BY_ID.has(m[1])) {
    return sendBytes(req, res, 'image/png', png(BY_ID.get(m[1])));
  }
  if (url.pathname.startsWith('/stats/')) { res.writeHead(204); return res.end(); }
  m = /^\/youtubei\/v1\/(search|player|next)$/.exec(url.pathname);
  if (!m || req.method !== 'POST') return json(404, { error: { code: 404, message: 'Not Found', status: 'NOT_FOUND' } });
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', () => {
    let body;
    try {
      body = chunks.length ? JSON.parse(Buffer.concat(chunks).toString()) : {};
    } catch (e) {
      return json(400, { error: { code: 400, message: 'Invalid JSON payload received.', status: 'INVALID_ARGUMENT' } });
    }
    if (!body || typeof body.context !== 'object' || !body.context.client) {
      return json(400, { error: { code: 400, message: 'Request contains an invalid argument.', status: 'INVALID_ARGUMENT' } });
    }
    const ctoken = url.searchParams.get('continuation') || url.searchParams.get('ctoken');
    const [status, value] = m[1] === 'search' ? searchPage(base, body, ctoken) : API[m[1]](base, body);
    return json(status, value);
  });
});

server.listen(Number(process.env.PORT || 0), '127.0.0.1', () => {
  console.log(`listening on ${server.address().port}`);
});
