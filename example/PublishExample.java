/*
 * The work folder is created before anything else because every later step writes into it, and
 * zipping it runs last so the zip holds every file written before it. The topic is parsed once,
 * and that Document feeds both the JSON conversion and the title lookup. The request's link
 * mappings are kept only in memory. The two publishing commands are built from DTOs and printed,
 * and neither depends on the other's result.
 */
import com.adobe.guides.core.common.Constants;
import com.adobe.guides.core.common.FileType;
import com.adobe.guides.core.dto.DitaContextDto;
import com.adobe.guides.core.dto.DitaMetadataDto;
import com.adobe.guides.core.dto.DitaMetadataPropertyDto;
import com.adobe.guides.core.dto.DitaOtDetailsDto;
import com.adobe.guides.core.dto.NodeJsDto;
import com.adobe.guides.core.dto.SanitisedJsonDto;
import com.adobe.guides.core.service.DitaOtService;
import com.adobe.guides.core.service.IoRequestFileSanitiser;
import com.adobe.guides.core.service.MetadataManager;
import com.adobe.guides.core.service.NodeJsService;
import com.adobe.guides.core.service.XmlToJsonConvertor;
import com.adobe.guides.core.utils.PathUtils;
import com.adobe.guides.core.utils.ZipFileUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Document;

/**
 * An example of the library on a publish request and a DITA topic: it writes a work folder, prints the
 * publishing commands without starting them, and zips the work folder beside it.
 */
public class PublishExample {

    public static void main(String[] args) throws Exception {
        // With fewer than three arguments the program prints the usage and exits with status 2
        // before it touches any file; the DITA-OT folder is the only optional argument.
        if (args.length < 3) {
            System.err.println("usage: PublishExample <request.json> <topic.dita> <work-folder> [dita-ot-folder]");
            System.exit(2);
        }
        // The path is made absolute so that topic.getParent() in step 3 is never null and the map
        // path handed to DITA-OT still points at the topic when the process runs in the DITA-OT
        // folder.
        Path topic = Paths.get(args[1]).toAbsolutePath();
        Path work = Files.createDirectories(Paths.get(args[2]).toAbsolutePath());
        // Without a fourth argument this is the label of DITA_OT_DIR_NAME, which LookupTest finds
        // from "dita-ot", so it is used as a relative folder name.
        String ditaOtDir = args.length > 3 ? args[3] : Constants.DITA_OT_DIR_NAME.label();

        // 1. hide the https links of the request behind keys, then restore them
        String request = Files.readString(Paths.get(args[0]));
        IoRequestFileSanitiser sanitiser = new IoRequestFileSanitiser();
        // Per IoRequestFileSanitiserTest, only https string values are swapped for keys, at any
        // depth of objects and arrays; http links and other values stay as they are.
        SanitisedJsonDto sanitised = sanitiser.sanitiseRequest(request);
        // Only the JSON with keys goes to disk, so the written request holds no https link.
        Files.writeString(work.resolve(Constants.IO_REQUEST_FILE_NAME.label()), sanitised.getJson());
        System.out.println("links hidden: " + sanitised.getUriMappings().size());
        String restored = sanitiser.deSanitiseRequest(sanitised.getJson(), sanitised.getUriMappings());
        // similar compares the JSON content, so differences in key order or spacing after
        // re-serialising do not make the result false.
        boolean same = new JSONObject(request).similar(new JSONObject(restored));
        System.out.println("restored request (same as the original: " + same + "): " + restored);

        // 2. the topic as JSON
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without this, a DOCTYPE naming a DTD that cannot be read would make parse fail;
        // setFeature throws if the parser does not know this feature.
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document doc = factory.newDocumentBuilder().parse(topic.toFile());
        // With an empty GUID map no href is replaced by a file name, but .dita hrefs still become
        // .json.
        JSONObject json = new XmlToJsonConvertor().convertXMLDocumentToJson(doc.getDocumentElement(), new HashMap<>());
        // changeExtension keeps folders and a #bookmark, so "intro.dita" becomes "intro.json" in
        // the work folder.
        Path jsonFile = work.resolve(PathUtils.getInstance().changeExtension(topic.getFileName().toString(), "json"));
        Files.writeString(jsonFile, json.toString(2));
        System.out.println(jsonFile.getFileName() + ": " + json);

        // 3. metadata.xml with the topic's title
        DitaMetadataPropertyDto title = new DitaMetadataPropertyDto().setPropertyName("title")
            .setPropertyValue(doc.getElementsByTagName("title").item(0).getTextContent());
        // The title is the text of the first title element in document order. MetadataManagerTest
        // shows that each Path id is the work folder plus the file path with the parent prefix
        // removed, so /docs/intro.dita with parent /docs becomes <work>/intro.dita.
        new MetadataManager().createMetadataFile(work.toString(), topic.getParent().toString(),
            List.of(new DitaMetadataDto().setFileName(topic.toString()).setMetadataProperties(List.of(title))));

        // 4. the publishing commands, printed and not started
        DitaOtDetailsDto ditaOt = new DitaOtDetailsDto().diskDitaOTDirectory(ditaOtDir).diskUniqueDirectory(work.toString())
            .diskDitaMapPath(topic.toString()).outputTypeStr("html5").outputDir(work.resolve("out").toString())
            .osCmdArgs("%1$s|-f|%2$s|-Dargs.input=%3$s|-Dtranstype=%4$s|-Doutput.dir=%7$s")
            .itemSeparator(Constants.ITEM_SEPARATOR.label())
            .ditaOtContext(new DitaContextDto().setAntScript("bin").setBuildXML("build.xml").setLibs(new String[] {"${DITAOT_DIR}/lib"}));
        // Only the ProcessBuilder is built here, and command() lists it without starting it. As
        // DitaOtServiceTest shows, the pattern items %1$s, %2$s, %3$s, %4$s and %7$s become the
        // ant script, build file, map, transtype and output folder.
        System.out.println("DITA-OT: " + String.join(" ", DitaOtService.getInstance().getDitaOtProcess(ditaOt).command()));
        NodeJsDto nodeJs = new NodeJsDto().setNodeBinaryPath("node").setBuildJsPath("nodejs/build.js")
            .setDiskNodeJsDirectory("nodejs").setRhpjPath(work.resolve("site.rhpj").toString())
            .setOutputDir(work.resolve("site").toString()).setPresetName("site").setDiskDitaMapPath(topic.toString());
        // The arguments come out as node, build script, rhpj, output folder, preset and then the
        // map, and the builder's working directory is the nodejs folder.
        System.out.println("Node.js: " + String.join(" ", new NodeJsService().getNodeJsProcess(nodeJs).command()));

        // 5. the work folder zipped beside it
        Path zip = Paths.get(work + "." + FileType.ZIP);
        // zipDiskFolder throws when the target already exists, so the zip from an earlier run is
        // removed first.
        Files.deleteIfExists(zip);
        // On a read failure this throws IOException and leaves no zip behind, as ZipFileUtilsTest
        // shows.
        new ZipFileUtils().zipDiskFolder(work.toString(), zip.toString());
        System.out.println("zip: " + zip);
    }
}
