-- Content database shipped as assets/androidassets/appimages.png (a plain SQLite file).
-- Schema exactly as AppDatabase_Impl.AppDatabaseOpenDelegate.createAllTables creates it;
-- user_version 2 is the Room version, so Room opens the file without migrating.

CREATE TABLE IF NOT EXISTS `UNICODE_DATA` (`_id` INTEGER NOT NULL, `PARENT_ID` INTEGER NOT NULL, `FILE_CODE` TEXT, `PAGE_NUMBER` INTEGER NOT NULL, `ORDER` INTEGER NOT NULL, `VIEW_TYPE` TEXT, `DATA` TEXT, `ADDITIONAL_PARSE` TEXT, `WIDTH` INTEGER NOT NULL, `HEIGHT` INTEGER NOT NULL, `WEIGHT` INTEGER NOT NULL, `LAYOUT_GRAVITY` TEXT, `PADDING_TOP` INTEGER NOT NULL, `PADDING_BOTTOM` INTEGER NOT NULL, `PADDING_START` INTEGER NOT NULL, `PADDING_END` INTEGER NOT NULL, `ALIGN_PARENT` TEXT, `TO_START_OF` INTEGER NOT NULL, `TO_END_OF` INTEGER NOT NULL, `BACKGROUND` TEXT, `BACKGROUND_TYPE` TEXT, `LANGUAGE` TEXT, `SUPPORTS_AUDIO` TEXT, `AUDIO_START_MILLIS` INTEGER NOT NULL, `AUDIO_END_MILLIS` INTEGER NOT NULL, `SUPPORTS_AUDIO_LONG` TEXT, `AUDIO_LONG_START_MILLIS` INTEGER NOT NULL, `AUDIO_LONG_END_MILLIS` INTEGER NOT NULL, `SEARCHABLE` TEXT, `ZOOMABLE` TEXT, PRIMARY KEY(`_id`));
CREATE TABLE IF NOT EXISTS `CONTENTS` (`_id` INTEGER NOT NULL, `CATEGORY` INTEGER NOT NULL, `TOPIC` TEXT, `TOPIC_EN` TEXT, `TOPIC_UR` TEXT, `TOPIC_HI` TEXT, `PAGE_NO` INTEGER NOT NULL, `IS_FAVORITE` INTEGER NOT NULL, PRIMARY KEY(`_id`));
CREATE TABLE IF NOT EXISTS `MY_HUJ_UMRAH` (`_id` INTEGER NOT NULL, `CATEGORY` INTEGER NOT NULL, `ACTIVITY` TEXT, `RULE` TEXT, `ACTIVITY_EN` TEXT, `RULE_EN` TEXT, `ACTIVITY_UR` TEXT, `RULE_UR` TEXT, `ACTIVITY_HI` TEXT, `RULE_HI` TEXT, `IS_COMPLETED` INTEGER NOT NULL, `DATE` TEXT, PRIMARY KEY(`_id`));
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5dfc2150691b6f9882e913be1846a7ea');
PRAGMA user_version = 2;

-- Topics of category 1 (Umrah), 2 (Hajj), 3 (Madina); PAGE_NO is the topic's page in UNICODE_DATA.
INSERT INTO `CONTENTS` (`_id`, `CATEGORY`, `TOPIC`, `TOPIC_EN`, `TOPIC_UR`, `TOPIC_HI`, `PAGE_NO`, `IS_FAVORITE`) VALUES
(1, 1, 'Ihram', 'Ihram', 'احرام', 'इहराम', 1, 0),
(2, 1, 'Tawaf', 'Tawaf', 'طواف', 'तवाफ़', 2, 0),
(3, 1, 'Sa''i between Safa and Marwah', 'Sa''i between Safa and Marwah', 'صفا و مروہ کی سعی', 'सफ़ा और मरवा की सई', 3, 0),
(4, 2, 'Stay in Mina', 'Stay in Mina', 'منیٰ میں قیام', 'मिना में क़याम', 4, 0),
(5, 2, 'Standing at Arafat', 'Standing at Arafat', 'وقوفِ عرفات', 'अरफ़ात का वुक़ूफ़', 5, 0),
(6, 2, 'Stoning the Jamarat', 'Stoning the Jamarat', 'جمرات کی رمی', 'जमरात की रमी', 6, 0),
(7, 3, 'Masjid an-Nabawi', 'Masjid an-Nabawi', 'مسجدِ نبوی', 'मस्जिद-ए-नबवी', 7, 0),
(8, 3, 'Riyadh ul-Jannah', 'Riyadh ul-Jannah', 'ریاض الجنۃ', 'रियाज़ुल जन्नह', 8, 0),
(9, 3, 'Masjid Quba', 'Masjid Quba', 'مسجدِ قبا', 'मस्जिद क़ुबा', 9, 0);

-- Activities of type 1 (Ifrad), 2 (Qiran), 3 (Tamattu), 4 (Umrah).
INSERT INTO `MY_HUJ_UMRAH` (`_id`, `CATEGORY`, `ACTIVITY`, `RULE`, `ACTIVITY_EN`, `RULE_EN`, `ACTIVITY_UR`, `RULE_UR`, `ACTIVITY_HI`, `RULE_HI`, `IS_COMPLETED`, `DATE`) VALUES
(1, 1, 'Tawaf al-Qudum', 'Sunnah', 'Tawaf al-Qudum', 'Sunnah', 'طوافِ قدوم', 'سنت', 'तवाफ़-ए-क़ुदूम', 'सुन्नत', 0, '---'),
(2, 1, 'Standing at Arafat', 'Fard', 'Standing at Arafat', 'Fard', 'وقوفِ عرفات', 'فرض', 'वुक़ूफ़-ए-अरफ़ात', 'फ़र्ज़', 0, '---'),
(3, 1, 'Stoning the Jamarat', 'Wajib', 'Stoning the Jamarat', 'Wajib', 'جمرات کی رمی', 'واجب', 'जमरात की रमी', 'वाजिब', 0, '---'),
(4, 2, 'Ihram for Umrah and Hajj', 'Fard', 'Ihram for Umrah and Hajj', 'Fard', 'عمرہ اور حج کا احرام', 'فرض', 'उमरा और हज का इहराम', 'फ़र्ज़', 0, '---'),
(5, 2, 'Staying at Muzdalifah', 'Wajib', 'Staying at Muzdalifah', 'Wajib', 'وقوفِ مزدلفہ', 'واجب', 'वुक़ूफ़-ए-मुज़दलिफ़ा', 'वाजिब', 0, '---'),
(6, 2, 'Sacrifice', 'Wajib', 'Sacrifice', 'Wajib', 'قربانی', 'واجب', 'क़ुर्बानी', 'वाजिब', 0, '---'),
(7, 3, 'Ihram for Hajj', 'Fard', 'Ihram for Hajj', 'Fard', 'حج کا احرام', 'فرض', 'हज का इहराम', 'फ़र्ज़', 0, '---'),
(8, 3, 'Stay in Mina', 'Sunnah', 'Stay in Mina', 'Sunnah', 'منیٰ میں قیام', 'سنت', 'मिना में क़याम', 'सुन्नत', 0, '---'),
(9, 3, 'Tawaf al-Ziyarah', 'Fard', 'Tawaf al-Ziyarah', 'Fard', 'طوافِ زیارت', 'فرض', 'तवाफ़-ए-ज़ियारत', 'फ़र्ज़', 0, '---'),
(10, 4, 'Ihram', 'Fard', 'Ihram', 'Fard', 'احرام', 'فرض', 'इहराम', 'फ़र्ज़', 0, '---'),
(11, 4, 'Tawaf', 'Fard', 'Tawaf', 'Fard', 'طواف', 'فرض', 'तवाफ़', 'फ़र्ज़', 0, '---'),
(12, 4, 'Sa''i', 'Wajib', 'Sa''i', 'Wajib', 'سعی', 'واجب', 'सई', 'वाजिब', 0, '---');

-- Topic pages: one page per topic in each language, two text rows per page. The rows are listed
-- briefly in a temporary table, then copied with the fixed columns filled in.
CREATE TEMP TABLE page_text (id INTEGER, page INTEGER, ord INTEGER, lang TEXT, data TEXT);
INSERT INTO page_text VALUES
(1, 1, 1, 'EN', 'Ihram is the sacred state a pilgrim enters before crossing the Miqat.'),
(2, 1, 2, 'EN', 'Men wear two plain white sheets, make the intention and recite the Talbiyah.'),
(3, 1, 1, 'UR', 'احرام وہ مقدس حالت ہے جس میں حاجی میقات سے گزرنے سے پہلے داخل ہوتا ہے۔'),
(4, 1, 2, 'UR', 'مرد دو سادہ سفید چادریں پہنتے ہیں، نیت کرتے ہیں اور تلبیہ پڑھتے ہیں۔'),
(5, 1, 1, 'HI', 'इहराम वह पवित्र हालत है जिसमें हाजी मीक़ात पार करने से पहले दाख़िल होता है।'),
(6, 1, 2, 'HI', 'मर्द दो सादी सफ़ेद चादरें पहनते हैं, नीयत करते हैं और तलबिया पढ़ते हैं।'),
(7, 2, 1, 'EN', 'Tawaf is walking seven rounds around the Kaaba, starting from the Black Stone.'),
(8, 2, 2, 'EN', 'Keep the Kaaba on your left and make dua in every round.'),
(9, 2, 1, 'UR', 'طواف حجرِ اسود سے شروع کر کے خانہ کعبہ کے گرد سات چکر لگانا ہے۔'),
(10, 2, 2, 'UR', 'خانہ کعبہ کو اپنے بائیں جانب رکھیں اور ہر چکر میں دعا کریں۔'),
(11, 2, 1, 'HI', 'तवाफ़ हजरे असवद से शुरू करके ख़ाना काबा के गिर्द सात चक्कर लगाना है।'),
(12, 2, 2, 'HI', 'ख़ाना काबा को अपनी बाईं तरफ़ रखें और हर चक्कर में दुआ करें।'),
(13, 3, 1, 'EN', 'Sa''i is walking seven times between the hills of Safa and Marwah.'),
(14, 3, 2, 'EN', 'It begins at Safa and ends at Marwah, after which men shave or shorten their hair.'),
(15, 3, 1, 'UR', 'سعی صفا اور مروہ کی پہاڑیوں کے درمیان سات مرتبہ چلنا ہے۔'),
(16, 3, 2, 'UR', 'یہ صفا سے شروع ہو کر مروہ پر ختم ہوتی ہے، اس کے بعد مرد بال منڈواتے یا کترواتے ہیں۔'),
(17, 3, 1, 'HI', 'सई सफ़ा और मरवा की पहाड़ियों के बीच सात बार चलना है।'),
(18, 3, 2, 'HI', 'यह सफ़ा से शुरू होकर मरवा पर ख़त्म होती है, इसके बाद मर्द बाल मुंडवाते या कटवाते हैं।'),
(19, 4, 1, 'EN', 'On the 8th of Dhul Hijjah pilgrims go to Mina in the state of Ihram.'),
(20, 4, 2, 'EN', 'They offer five prayers there and stay the night before leaving for Arafat.'),
(21, 4, 1, 'UR', 'آٹھ ذوالحجہ کو حاجی احرام کی حالت میں منیٰ جاتے ہیں۔'),
(22, 4, 2, 'UR', 'وہاں پانچ نمازیں ادا کرتے ہیں اور رات گزار کر عرفات روانہ ہوتے ہیں۔'),
(23, 4, 1, 'HI', 'आठ ज़िलहिज्जा को हाजी इहराम की हालत में मिना जाते हैं।'),
(24, 4, 2, 'HI', 'वहाँ पाँच नमाज़ें अदा करते हैं और रात गुज़ारकर अरफ़ात रवाना होते हैं।'),
(25, 5, 1, 'EN', 'Standing at Arafat on the 9th of Dhul Hijjah is the most important rite of Hajj.'),
(26, 5, 2, 'EN', 'Pilgrims spend the afternoon in prayer and remembrance until sunset.'),
(27, 5, 1, 'UR', 'نو ذوالحجہ کو عرفات میں وقوف حج کا سب سے اہم رکن ہے۔'),
(28, 5, 2, 'UR', 'حاجی زوال سے غروبِ آفتاب تک دعا اور ذکر میں مشغول رہتے ہیں۔'),
(29, 5, 1, 'HI', 'नौ ज़िलहिज्जा को अरफ़ात में वुक़ूफ़ हज का सबसे अहम रुक्न है।'),
(30, 5, 2, 'HI', 'हाजी ज़वाल से सूरज डूबने तक दुआ और ज़िक्र में मशग़ूल रहते हैं।'),
(31, 6, 1, 'EN', 'On the 10th of Dhul Hijjah pilgrims throw seven pebbles at the big Jamarah.'),
(32, 6, 2, 'EN', 'On the following days all three Jamarat are stoned, seven pebbles each.'),
(33, 6, 1, 'UR', 'دس ذوالحجہ کو حاجی بڑے جمرہ کو سات کنکریاں مارتے ہیں۔'),
(34, 6, 2, 'UR', 'اگلے دنوں میں تینوں جمرات کو سات سات کنکریاں ماری جاتی ہیں۔'),
(35, 6, 1, 'HI', 'दस ज़िलहिज्जा को हाजी बड़े जमरा को सात कंकरियाँ मारते हैं।'),
(36, 6, 2, 'HI', 'अगले दिनों में तीनों जमरात को सात-सात कंकरियाँ मारी जाती हैं।'),
(37, 7, 1, 'EN', 'Masjid an-Nabawi in Madina is the mosque of the Prophet, peace be upon him.'),
(38, 7, 2, 'EN', 'A prayer in it is better than a thousand prayers elsewhere, except Masjid al-Haram.'),
(39, 7, 1, 'UR', 'مدینہ منورہ میں مسجدِ نبوی نبی کریم صلی اللہ علیہ وسلم کی مسجد ہے۔'),
(40, 7, 2, 'UR', 'اس میں ایک نماز مسجدِ حرام کے سوا دوسری جگہوں کی ہزار نمازوں سے بہتر ہے۔'),
(41, 7, 1, 'HI', 'मदीना मुनव्वरा में मस्जिद-ए-नबवी नबी करीम सल्लल्लाहु अलैहि वसल्लम की मस्जिद है।'),
(42, 7, 2, 'HI', 'इसमें एक नमाज़ मस्जिद-ए-हराम के सिवा दूसरी जगहों की हज़ार नमाज़ों से बेहतर है।'),
(43, 8, 1, 'EN', 'Riyadh ul-Jannah is the area between the Prophet''s pulpit and his house.'),
(44, 8, 2, 'EN', 'It is called a garden from the gardens of Paradise, so pray there if you can.'),
(45, 8, 1, 'UR', 'ریاض الجنۃ منبرِ رسول اور حجرۂ مبارک کے درمیان کا حصہ ہے۔'),
(46, 8, 2, 'UR', 'اسے جنت کے باغوں میں سے ایک باغ کہا گیا ہے، اس لیے موقع ملے تو وہاں نماز پڑھیں۔'),
(47, 8, 1, 'HI', 'रियाज़ुल जन्नह रसूल के मिंबर और हुजरा-ए-मुबारक के बीच का हिस्सा है।'),
(48, 8, 2, 'HI', 'इसे जन्नत के बाग़ों में से एक बाग़ कहा गया है, इसलिए मौक़ा मिले तो वहाँ नमाज़ पढ़ें।'),
(49, 9, 1, 'EN', 'Masjid Quba is the first mosque built in Islam, on the edge of Madina.'),
(50, 9, 2, 'EN', 'Praying two rak''ahs in it carries the reward of an Umrah.'),
(51, 9, 1, 'UR', 'مسجدِ قبا اسلام میں بنائی گئی پہلی مسجد ہے جو مدینہ کے کنارے واقع ہے۔'),
(52, 9, 2, 'UR', 'اس میں دو رکعت نماز پڑھنے کا ثواب ایک عمرہ کے برابر ہے۔'),
(53, 9, 1, 'HI', 'मस्जिद क़ुबा इस्लाम में बनाई गई पहली मस्जिद है जो मदीना के किनारे पर है।'),
(54, 9, 2, 'HI', 'इसमें दो रकअत नमाज़ पढ़ने का सवाब एक उमरा के बराबर है।');
INSERT INTO `UNICODE_DATA` (`_id`, `PARENT_ID`, `FILE_CODE`, `PAGE_NUMBER`, `ORDER`, `VIEW_TYPE`, `DATA`, `LANGUAGE`,
        `WIDTH`, `HEIGHT`, `WEIGHT`, `PADDING_TOP`, `PADDING_BOTTOM`, `PADDING_START`, `PADDING_END`, `TO_START_OF`, `TO_END_OF`,
        `AUDIO_START_MILLIS`, `AUDIO_END_MILLIS`, `AUDIO_LONG_START_MILLIS`, `AUDIO_LONG_END_MILLIS`)
SELECT id, 0, 'HAJ_UMRAH', page, ord, 'TEXT', data, lang, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 FROM page_text;
DROP TABLE page_text;
