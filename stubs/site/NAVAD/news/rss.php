<?xml version="1.0" encoding="UTF-8"?>
<rss version="2.0">
<channel>
	<title>نود</title>
	<link>http://navad-api.example/</link>
	<description>اخبار فوتبال</description>
	<item>
		<title>پیروزی استقلال در دربی</title>
		<link>http://navad-api.example/news/1</link>
		<description><![CDATA[<p>استقلال در دربی پایتخت با نتیجه دو بر یک پیروز شد.</p>]]></description>
		<pubDate>Tue, 15 Dec 2026 20:30:00 +0330</pubDate>
	</item>
	<item>
		<title>اعلام فهرست تیم ملی</title>
		<link>http://navad-api.example/news/2</link>
		<description><![CDATA[<p>فهرست بازیکنان تیم ملی برای اردوی آینده اعلام شد.</p>]]></description>
		<pubDate>Mon, 14 Dec 2026 18:00:00 +0330</pubDate>
	</item>
</channel>
</rss>
